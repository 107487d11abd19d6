// Stand-in for a Bukkit server: loads the plug-in of plugin.yml and plays one
// player from a console: "/command", "slot N" (hold hotbar slot N) and "sneak".
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
	private final JavaPlugin plugin;
	private Listener listener;

	public Server() throws Exception {
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File("plugins", (String) description.get("name")));
	}

	public Server getPluginManager() {
		return this;
	}

	/**
	 * Keeps only the latest listener and ignores the plug-in argument, unlike Bukkit, which keeps
	 * every registered listener.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		this.listener = listener;
	}

	public void disablePlugin(JavaPlugin plugin) {
		listener = null;
	}

	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		if (((Map<?, ?>) description.get("commands")).containsKey(words[0]))
			return plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
		sender.sendMessage("Unknown command: /" + line);
		return false;
	}

	public static void main(String[] args) throws Exception {
		Player player = new Player(args[0], Arrays.copyOfRange(args, 1, args.length));
		Server server = new Server();
		server.plugin.onEnable();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String line = in.nextLine().trim();
			if (line.startsWith("/"))
				server.dispatchCommand(player, line.substring(1));
			else if (line.startsWith("slot "))
				player.heldItemSlot = Integer.parseInt(line.substring(5)) - 1;
			else if (line.equals("sneak")) {
				// Passes the sneak event to every @EventHandler method whatever its parameter
				// type, unlike Bukkit, which matches handlers by event type.
				for (Method method : server.listener.getClass().getMethods())
					if (method.isAnnotationPresent(EventHandler.class))
						method.invoke(server.listener, new PlayerToggleSneakEvent(player));
				player.sneaking = !player.sneaking;
			}
		}
		server.plugin.onDisable();
	}
}
