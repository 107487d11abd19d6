/*
 * Lets each player bind a command to each hotbar slot and runs the bound command when that player
 * starts sneaking. A player with the admin permission uses /bind to store the joined arguments
 * under their name and held slot number, to reload the config, or to toggle their enabled flag.
 * Each change is saved to the config right away. The sneak listener reads the same keys,
 * "<name>.slot.<n>" and "<name>.slot.enabled".
 */
package me.speed.commandslots;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class CommandSlots extends JavaPlugin implements Listener {

	@Override
	public void onEnable() {

		this.getServer().getPluginManager().registerEvents(this, this);
		FileConfiguration config = this.getConfig();
		this.getLogger().info("CommandSlots" + this.getDescription().getVersion() + "enabled");
		File file = new File(this.getDataFolder() + File.separator + "config.yml");
		if(!file.exists()) // If config doesn't exist, generate defaults.
		{
			this.getLogger().info("Generating config file...");
			// Defaults go under the literal key "player", so they apply only to a player whose
			// name is "player".
			config.set("player" + ".slot." + "1", "heal");
			config.set("player" + ".slot." + "2", "god");
			config.set("player" + ".slot." + "3", "jump");
			config.set("player" + ".slot." + "4", "spawn");
			config.set("player" + ".slot." + "5", "spawn");
			config.set("player" + ".slot." + "6", "spawn");
			config.set("player" + ".slot." + "7", "spawn");
			config.set("player" + ".slot." + "8", "spawn");
			config.set("player" + ".slot." + "9", "spawn");
			config.options().copyDefaults(true); // Copying configuration
			this.saveConfig();
		}
	}

	@Override
	public void onDisable() {

		this.getLogger().info("CommandSlots" + this.getDescription().getVersion() + "disabled");
		this.getServer().getPluginManager().disablePlugin(this);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		FileConfiguration config = this.getConfig();
		Player player = null;
		if(sender instanceof Player)
			player = (Player)sender;
		// A console sender leaves player null and gets the permission message.
		if(cmd.getName().equalsIgnoreCase("bind") && player != null && player.hasPermission("commandslots.admin"))
		{
			// The words reload, disable and enable are checked before binding, so a command
			// starting with one of them cannot be bound through /bind.
			if(args.length == 0)
				sender.sendMessage(ChatColor.GREEN + "Use '/bind yourcommand' to bind commands.");
			else if(args[0].equalsIgnoreCase("reload"))
			{
				this.reloadConfig(); // Reloads config from disk
				sender.sendMessage(ChatColor.GREEN + "Configuration has been reloaded!");
			}
			else if(args[0].equalsIgnoreCase("disable"))
			{
				config.set(player.getName() + ".slot.enabled", false);
				this.saveConfig();
				sender.sendMessage(ChatColor.GREEN + "CommandSlots has been disabled for you.");
				sender.sendMessage(ChatColor.GREEN + "Type '/bind enable' to enable it again.");
			}
			else if(args[0].equalsIgnoreCase("enable"))
			{
				config.set(player.getName() + ".slot.enabled", true);
				this.saveConfig();
				sender.sendMessage(ChatColor.GREEN + "CommandSlots has been enabled for you.");
				sender.sendMessage(ChatColor.GREEN + "Use '/bind yourcommand' to bind commands.");
			}
			else
			{
				// getHeldItemSlot is zero-based (0 to 8), so the stored key is slot+1; holding the
				// first hotbar slot writes "<name>.slot.1".
				int slot = player.getInventory().getHeldItemSlot(); // Gets current slot player uses and saving into slot variable
				StringBuilder sb = new StringBuilder(); // Instance to build correct command from arguments given
				// Each argument gets a trailing space, so "/bind warp home" stores "warp home "
				// with a space at the end.
				for(String arg:args)
					sb.append(arg + " "); // Append arguments to correct command
				config.set(player.getName() + ".slot." + (slot+1), sb.toString());
				// Binding also turns the flag on, because the listener ignores players whose flag
				// is missing or false.
				config.set(player.getName() + ".slot.enabled", true);
				this.saveConfig(); // Save configuration
				sender.sendMessage(ChatColor.GREEN + "Slot " + (slot+1) +" sucessfully bound to /" + sb.toString()); // Return message
			}
		}
		else
			sender.sendMessage(ChatColor.RED + "You don't have required permission to do this."); // permission error
		return false;
	}

	/**
	 * Cancelled sneak events are skipped, and HIGHEST priority lets other listeners cancel first.
	 */
	@EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
	public void onPlayerToggleSneakEvent(PlayerToggleSneakEvent event)
	{  
		Player player = event.getPlayer();
		if(player.hasPermission("commandslots.use"))
		{
			FileConfiguration config = this.getConfig();
			// A missing key reads as false, so a player who never used /bind or enable triggers
			// nothing.
			if(config.getBoolean(player.getName() + ".slot.enabled")) // Checking if per player configuration is enabled for player
			{
				int slot = player.getInventory().getHeldItemSlot();
				// isSneaking is true only when sneaking starts, so letting go of the sneak key
				// runs nothing.
				if (player instanceof Player && event.isSneaking()) // Only fire while the player is sneaking
				{
					String command = config.getString(player.getName() + ".slot." + String.valueOf(slot+1));
					// Slots without a binding return null and are skipped; the command runs with
					// the player's own permissions.
					if (command != null)
						this.getServer().dispatchCommand(player, command); // Run the bound command as the player
				}
			}
		}
	}
}
