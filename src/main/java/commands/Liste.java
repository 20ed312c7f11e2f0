/*
 * Shows a team member the reason stored in list.yml for each online player who has an entry there.
 * Both files are reloaded on every call, before the sender or permission is checked. Reported
 * players who are offline are not listed, because the loop runs over online players only.
 */
package commands;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Liste implements CommandExecutor {
	File file = new File("plugins/Reports", "reported.yml");
	FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	File re = new File("plugins/Reports", "list.yml");
	FileConfiguration reports = YamlConfiguration.loadConfiguration(re);
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		try {
			cfg.load(file);
			reports.load(re);
		} catch (IOException | InvalidConfigurationException e) {
			e.printStackTrace();
		}
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(!(p.hasPermission("report.team"))) {
				p.sendMessage("§cDafür hast du keine Permission!");
			} else {
				// The list appears only with no arguments; any argument at all prints the usage
				// line instead.
				if(args.length == 0) {
					for(Player k : Bukkit.getOnlinePlayers()) {
						// Skip online players without a report
						if(!(reports.contains(k.getName()))) {
							continue;
						}
						// The reason comes from the "<name>.Reason" path that Report writes, so it
						// keeps the trailing space added when Report joined the words.
						p.sendMessage("§c" + k.getName() + " : " + reports.getString(k.getName() + ".Reason"));
					}
				} else {
					p.sendMessage("§c" + "/reports");
				}
				
			}
		}
		return false;
	}

}
