// Stand-in for the Bukkit API: the plug-in's plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	private final Map<String, Object> yml;

	public PluginDescriptionFile(InputStream stream) {
		yml = new Yaml().load(stream);
	}

	public String getMain() {
		return (String) yml.get("main");
	}

	/**
	 * Only author is read, and a missing one throws; Bukkit also reads authors, and otherwise
	 * gives an empty list.
	 */
	public List<String> getAuthors() {
		return List.of((String) yml.get("author"));
	}

	@SuppressWarnings("unchecked")
	public Map<String, Object> getCommands() {
		return (Map<String, Object>) yml.get("commands");
	}
}
