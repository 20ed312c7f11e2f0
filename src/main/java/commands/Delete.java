/*
 * Removes a named player's report from the two YAML files under plugins/Reports, and only for
 * players with the report.team permission. Each call reloads both files from disk. It then deletes
 * the name's top-level key from reported.yml and, if present, from list.yml. Console and other
 * non-player senders get no reply.
 */
package commands;

import java.io.File;
import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Delete implements CommandExecutor {

		/**
		 * Read once when the executor is built; because each command reloads it, the field only
		 * has to hold a current handle on the file.
		 */
		File file = new File("plugins/Reports", "reported.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		File re = new File("plugins/Reports", "list.yml");
		FileConfiguration reports = YamlConfiguration.loadConfiguration(re);
		@Override
		public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
			if(sender instanceof Player) {
				Player p = (Player) sender;
				if(!(p.hasPermission("report.team"))) {
					p.sendMessage("§cKeine Permission!");
				} else {
					if(args.length != 1) {
						p.sendMessage("§c" + "/reportdelete <name>");
					} else {
						try {
							// Both reloaded before each use so entries saved by Report are seen; a
							// failed load is only printed and the command goes on with the copy in
							// memory.
							cfg.load(file);
							reports.load(re);
						} catch (IOException | InvalidConfigurationException e1) {
							e1.printStackTrace();
						}
						// Only reported.yml decides whether the name counts as reported. A name
						// found only in list.yml gets the "not reported" reply and stays there.
						// Keys match exactly, so "Steve" and "steve" are different entries.
						if(cfg.contains(args[0])) {
							// Setting the top-level key to null drops the whole section, including
							// every UUID child that Report wrote under that name.
							cfg.set(args[0], null);
							try {
								cfg.save(file);
							} catch (IOException e) {
								e.printStackTrace();
							}
							if(reports.contains(args[0])) {
								reports.set(args[0], null);
								try {
									reports.save(re);
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
							p.sendMessage("§aDer Spieler wurde erfolgreich entfernt!");
						} else {
							p.sendMessage("§cDieser Spieler ist nicht reported!");
						}
						
					}
				}
			}
			// Every path returns false, so Bukkit may also show the command's usage text after the
			// message.
			return false;
		}

}
