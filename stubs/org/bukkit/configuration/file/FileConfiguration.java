// Stand-in for Bukkit's FileConfiguration: each value under its whole path.
package org.bukkit.configuration.file;

import java.util.TreeMap;

public class FileConfiguration extends TreeMap<String, Object> {
	public void set(String path, Object value) {
		put(path, value);
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public FileConfiguration options() {
		return this;
	}

	/**
	 * Ignores its flag, while Bukkit stores it as an option.
	 */
	public void copyDefaults(boolean copy) {
	}
}
