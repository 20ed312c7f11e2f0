/*
 * Serves as the plugin entry point: when enabled it makes sure the plugins/Reports directory
 * exists and binds the three commands to their executors. Each executor builds its own File and
 * configuration fields for the same two files. They share data only through what is saved on disk.
 */
package net.Tormetra;

import commands.Delete;
import commands.Liste;
import commands.Report;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	File file = new File("plugins/Reports", "reported.yml");
	FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	File re = new File("plugins/Reports", "list.yml");
	FileConfiguration reports = YamlConfiguration.loadConfiguration(re);
	
	public static List<String> Reported = new ArrayList<>();
	@Override
	public void onEnable() {
		fileSetup();
		// Only Report receives the plugin instance, which it needs to schedule the cooldown reset.
		getCommand("report").setExecutor(new Report(this));
		getCommand("reports").setExecutor(new Liste());
		getCommand("reportdelete").setExecutor(new Delete());
		// Creates the same directory as fileSetup, so the check at this point normally finds it
		// already there.
		reSetup();
		System.out.println("[Report] Enabled plugin by " + this.getDescription().getAuthors());
	}
	
	public void fileSetup() {
		// Only the parent directory is created here; the YAML files appear on the first save by an
		// executor.
		if(!file.exists()) {
			file.getParentFile().mkdirs();
		}
	}
	public void reSetup() {
		if(!re.exists()) {
			re.getParentFile().mkdirs();
		}
	}
}
