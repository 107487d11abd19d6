/*
 * Plays the player Steve, holding the admin and use permissions, through scripted console lines
 * (hold slot 3, run /bind bind disable, sneak), then checks what the plug-in stored in config.yml.
 */
package me.speed.commandslots;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.util.Map;

import org.bukkit.Server;
import org.junit.Test;
import org.yaml.snakeyaml.Yaml;

public class CommandSlotsTest {
	@Test
	public void sneakingRunsTheCommandBoundToTheSlotInHand() throws Exception {
		System.setIn(new ByteArrayInputStream("slot 3\n/bind bind disable\nsneak\n".getBytes()));
		Server.main(new String[] {"Steve", "commandslots.admin", "commandslots.use"});
		// Keys are whole dotted paths, because the stub configuration stores each value that way.
		Map<String, Object> config = new Yaml().load(new FileInputStream("plugins/CommandSlots/config.yml"));
		assertEquals("bind disable ", config.get("Steve.slot.3"));
		assertEquals(false, config.get("Steve.slot.enabled"));
	}
}
