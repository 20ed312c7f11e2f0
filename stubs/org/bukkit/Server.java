// Stand-in for a Minecraft server: loads the plug-in named by plugin.yml, enables it and runs the
// typed lines as commands of an online player or of the console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	final Map<String, Player> players = new LinkedHashMap<>();
	final BukkitScheduler scheduler = new BukkitScheduler();
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private JavaPlugin plugin;

	/** The online players; a name written +Name is an operator, who holds every permission. */
	public Server(String... names) {
		for(String name : names) {
			String plain = name.replaceFirst("^\\+", "");
			players.put(plain, new Player(plain, !plain.equals(name)));
		}
		Bukkit.server = this;
	}

	public Player getPlayer(String name) {
		return players.get(name);
	}

	public JavaPlugin enable() throws Exception {
		PluginDescriptionFile description = new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(description);
		plugin.onEnable();
		return plugin;
	}

	/** "Alice /reports" runs as the online player Alice, any other line, such as "reports", as the console. */
	public void run(String line) {
		List<String> words = new ArrayList<>(List.of(line.trim().split(" +")));
		CommandSender sender = words.size() > 1 && players.containsKey(words.get(0)) ? players.get(words.remove(0)) : console;
		String label = words.remove(0).replaceFirst("^/", "");
		PluginCommand command = plugin.getCommand(label);
		if(command == null) {
			System.out.println("Unknown command: " + label);
		} else {
			command.execute(sender, label, words.toArray(new String[0]));
		}
	}

	/** Arguments: the online players, operators written +Name. */
	public static void main(String[] args) throws Exception {
		Server server = new Server(args);
		server.enable();
		long started = System.currentTimeMillis();
		long ticks = 0;
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null;) {
			long now = (System.currentTimeMillis() - started) / 50;
			server.scheduler.advance(now - ticks);
			ticks = now;
			server.run(line);
		}
	}
}
