// Stand-in for Bukkit's Player: a name, permissions, the slot in hand and sneaking.
package org.bukkit.entity;

import java.util.Arrays;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private final String[] permissions;
	public int heldItemSlot;
	public boolean sneaking;

	public Player(String name, String... permissions) {
		this.name = name;
		this.permissions = permissions;
	}

	public String getName() {
		return name;
	}

	/**
	 * Matches only the listed names, while Bukkit also applies op status and permission defaults.
	 */
	public boolean hasPermission(String permission) {
		return Arrays.asList(permissions).contains(permission);
	}

	public Player getInventory() {
		return this;
	}

	public int getHeldItemSlot() {
		return heldItemSlot;
	}

	public void sendMessage(String message) {
		System.out.println(name + ": " + message);
	}
}
