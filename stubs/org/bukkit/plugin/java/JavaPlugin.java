// Stand-in for Bukkit's JavaPlugin: its server, data folder, logger and config.yml.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private Server server;
	private File dataFolder;
	private final FileConfiguration config = new FileConfiguration();

	public void init(Server server, File dataFolder) {
		this.server = server;
		this.dataFolder = dataFolder;
		reloadConfig();
	}

	public Server getServer() {
		return server;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	/**
	 * Named after the class, while Bukkit's plug-in logger prefixes messages with the plug-in
	 * name.
	 */
	public Logger getLogger() {
		return Logger.getLogger(getClass().getName());
	}

	public FileConfiguration getConfig() {
		return config;
	}

	public JavaPlugin getDescription() {
		return this;
	}

	public String getVersion() {
		return (String) server.description.get("version");
	}

	/**
	 * Reads only the file in the data folder, while Bukkit also loads the bundled config.yml as
	 * defaults.
	 */
	public void reloadConfig() {
		config.clear();
		File file = new File(dataFolder, "config.yml");
		if (file.exists())
			try (Reader reader = new FileReader(file)) {
				config.putAll(new Yaml().load(reader));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
	}

	public void saveConfig() {
		dataFolder.mkdirs();
		try (Writer writer = new FileWriter(new File(dataFolder, "config.yml"))) {
			new Yaml().dump(config, writer);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public abstract void onEnable();

	public abstract void onDisable();

	public abstract boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}
