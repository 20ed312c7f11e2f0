/*
 * Records a report against an online player in two YAML files. reported.yml gets "<name>.<uuid>"
 * set to the reason plus a timestamp, and list.yml gets "<name>.Reason" set to the reason. Players
 * need report.team. The console needs no permission but is throttled by a cooldown list held on
 * this executor, which a scheduled task clears ten minutes later. Both files are reloaded before
 * writing, so deletions saved by other executors are not overwritten with stale data.
 */
package commands;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.Tormetra.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Report implements CommandExecutor {

	File file = new File("plugins/Reports", "reported.yml");
	FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	File re = new File("plugins/Reports", "list.yml");
	FileConfiguration reports = YamlConfiguration.loadConfiguration(re);
	/**
	 * Non-empty means the console cooldown is running. Only "true" is ever added, and the delayed
	 * task empties the list.
	 */
	private List<String> cooldown = new ArrayList<>();
	
	/**
	 * Used only as the owner of the scheduled task that clears the cooldown.
	 */
	private Main plugin;
	
	public Report(Main plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(!(p.hasPermission("report.team"))) {
				p.sendMessage("§cDafür hast du keine Permission!");
			} else {
				if(args.length >= 2) {
					try {
						cfg.load(file);
						reports.load(re);
					} catch (IOException | InvalidConfigurationException e1) {
						e1.printStackTrace();
					}
					// getPlayer searches only online players, so an offline name reaches the "not
					// online" branch.
					Player p2 = p.getServer().getPlayer(args[0]);
					// The pattern uses colons in the date part as well. The result is appended
					// straight after the reason's trailing space.
					SimpleDateFormat date =new SimpleDateFormat("yyyy:MM:dd HH:mm");
					
					String datum = date.format(new Date());
					
					StringBuilder str = new StringBuilder();
					
					if(p2!=null) {
							// Each pass appends one word and saves both files with the reason
							// built so far, so the final pass leaves the full text. For args
							// {"Bob","hacking","fly"}, the first pass stores "hacking " and the
							// second stores "hacking fly ", both files being saved once per word.
							for(int i = 1;i<args.length;i++) {
								str.append(args[i]+" ");
								String reason = str.toString();
								
								// The child key is the player's UUID, so reporting the same player
								// again overwrites the earlier value instead of adding a second
								// one.
								cfg.set(p2.getName() + "." + p2.getUniqueId(), reason + datum);
								try {
									cfg.save(file);
								} catch (IOException e) {
									e.printStackTrace();
								}
								
								reports.set(p2.getName() + ".Reason", reason);
								try {
									reports.save(re);
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
							p.sendMessage("§aDer Spieler wurde erfolgreich reported!");
					} else {
						p.sendMessage("§cDieser Spieler ist nicht online!");
					}
				}else {
					p.sendMessage("§c" + "/report <name> <Reason>");
				}
			}
		} else if(sender instanceof ConsoleCommandSender) {
			ConsoleCommandSender cs = (ConsoleCommandSender) sender;
			if(args.length >= 2) {
				// The cooldown applies only to console senders; player reports never add to or
				// check this list.
				if(!cooldown.contains("true")) {
					Player p = cs.getServer().getPlayer(args[0]);
					if(p != null) {
						try {
							cfg.load(file);
							reports.load(re);
						} catch (IOException | InvalidConfigurationException e1) {
							e1.printStackTrace();
						}
						SimpleDateFormat date =new SimpleDateFormat("yyyy:MM:dd HH:mm");
						
						String datum = date.format(new Date());
						StringBuilder str = new StringBuilder();
						for(int i = 1;i<args.length;i++) {
							str.append(args[i]+" ");
							String reason = str.toString();
							
							
							cfg.set(p.getName() + "." + p.getUniqueId(), reason + datum);
							try {
								cfg.save(file);
							} catch (IOException e) {
								e.printStackTrace();
							}
							reports.set(p.getName() + ".Reason", reason);
							try {
								reports.save(re);
							} catch (IOException e) {
								e.printStackTrace();
							}
							
						}
						System.out.println("Spieler erfolgreich Reported");
						cooldown.add("true");
						  
						// 20*60*10 = 12000 ticks, which is ten minutes at 20 ticks per second. The
						// cooldown starts only after a successful console report.
						Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
	
								@Override
								public void run() {
									cooldown.clear();
								}
								
								},20*60*10);
						return false;
					} else {
						System.out.println("Dieser Spieler ist nicht online!");
					}
				} else {
					System.out.println("Du kannst diesen befehl nur alle 10 Minuten ausfuehren");
					
				}
			}else {
				// Reached when the console gives fewer than two arguments, meaning a name and at
				// least one reason word are both needed.
				System.out.println("-> report <name> <reason>");
			}
		}
		return false;
	}

}
