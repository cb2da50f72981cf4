// Stand-in for Bukkit's PluginDescriptionFile: the version and author of a plug-in's plugin.yml.
package org.bukkit.plugin;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class PluginDescriptionFile {

	private final Map<?, ?> yml;

	public PluginDescriptionFile(Map<?, ?> yml) {
		this.yml = yml;
	}

	public String getVersion() {
		return String.valueOf(yml.get("version"));
	}

	public List<String> getAuthors() {
		// Only author is read, "null" if absent; Bukkit adds authors and gives an empty list.
		return Arrays.asList(String.valueOf(yml.get("author")));
	}
}
