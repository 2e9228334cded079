// Stands in for Bukkit's PluginDescriptionFile: the name, version and main class in plugin.yml.
package org.bukkit.plugin;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PluginDescriptionFile {
	// plugin.yml holds only "key: value" lines, which Properties reads as they are.
	private final Properties yml = new Properties();

	public PluginDescriptionFile(InputStream in) throws IOException {
		yml.load(in);
	}

	public String getName() {
		return yml.getProperty("name");
	}

	public String getVersion() {
		return yml.getProperty("version");
	}

	public String getMain() {
		return yml.getProperty("main");
	}
}
