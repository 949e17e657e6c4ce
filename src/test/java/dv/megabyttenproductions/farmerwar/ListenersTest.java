package dv.megabyttenproductions.farmerwar;

import static dv.megabyttenproductions.farmerwar.Host.FOUR;
import static dv.megabyttenproductions.farmerwar.Host.each;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ListenersTest {

	@TempDir
	Path worlds;

	@Test
	void hungerAndBlockBreakingAreCancelledInFarmLandOnly() {
		try (Host host = new Host(worlds, each("join %s", "a", "b", "c", "d", "e"))) {
			host.run(each("%s /farmerwar join", FOUR));
			assertEquals("FoodLevelChangeEvent cancelled: true\nFoodLevelChangeEvent cancelled: false\n", host.run("hunger a", "hunger e"));
			assertTrue(host.look("a").contains("food 20,"));
			assertTrue(host.look("e").contains("food 19,"));

			// farming, then the battle
			host.run("wait 11");
			assertEquals("BlockBreakEvent cancelled: false\n", host.run("break a"));
			host.run("wait 180");
			assertEquals("BlockBreakEvent cancelled: false\n", host.run("break e"));
		}
	}

	@Test
	void deathOrQuitInFarmLandTakesThePlayerOffTheList() {
		try (Host host = new Host(worlds, each("join %s", FOUR))) {
			// a death outside FarmLand keeps the player queued: the fourth join starts the game with a in it
			host.run("a /farmerwar join", "die a", "b /farmerwar join", "c /farmerwar join", "d /farmerwar join");
			assertTrue(host.look("a").startsWith("a in FarmLand"));

			Player b = host.server.getPlayer("b");
			host.run("die a", "quit b", "wait 11");
			assertTrue(host.told("c").contains("Saving the location of your plot..."));
			assertFalse(host.told("a").contains("Saving the location of your plot..."));
			assertFalse(b.messages.contains("Saving the location of your plot..."));
			host.run("a /farmerwar leave");
			assertEquals(List.of("You are not currently in a lobby."), host.told("a", 1));
		}
	}
}
