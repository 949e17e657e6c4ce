/*
 * Checks that loading the plugin enables it and creates a flat FarmLand world in the test's
 * folder, and that closing the host disables it, restoring the players of a running game and
 * leaving queued ones untouched.
 */
package dv.megabyttenproductions.farmerwar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {

	@TempDir
	Path worlds;

	@Test
	void loadFindsThePluginAndCreatesFarmLand() {
		try (Host host = new Host(worlds)) {
			assertTrue(host.printed().contains("FarmerWar v2.0 is now enabled."));
			assertNotNull(Bukkit.getPluginManager().getPlugin("MinigameFarmerWar"));
			assertEquals("FarmLand: FLAT, structures false, monster spawn limit 0, ticks per monster spawn 36000, time 0, "
					+ "{doDaylightCycle=false, randomTickSpeed=24}", Bukkit.getWorld("FarmLand").toString());
			assertTrue(worlds.resolve("FarmLand").toFile().isDirectory());
		}
	}

	@Test
	void unloadEndsARunningGame() {
		// No try-with-resources here: close is the step under test, and the player is looked at
		// afterwards.
		Host host = new Host(worlds, Host.each("join %s", Host.FOUR));
		host.run("give a DIRT 5", "gamemode a creative");
		String before = host.look("a");
		host.run(Host.each("%s /farmerwar join", Host.FOUR));
		// 191 seconds runs the game into its battle, long after the player was reset and handed
		// other items.
		host.run("wait 191");
		host.close();
		assertEquals(before, host.look("a"));
		assertTrue(host.printed().endsWith("FarmerWar v2.0 is now disabled.\n"));
	}

	@Test
	void unloadLeavesQueuedPlayersAsTheyAre() {
		Host host = new Host(worlds, "join a", "give a DIRT 5", "a /farmerwar join");
		String before = host.look("a");
		host.close();
		assertEquals(before, host.look("a"));
		assertTrue(host.printed().endsWith("FarmerWar v2.0 is now disabled.\n"));
	}
}
