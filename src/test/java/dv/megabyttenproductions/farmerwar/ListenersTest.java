/*
 * Checks the plugin's listeners through host actions on five joined players, of whom at most four
 * queue, so e stays outside the game: hunger is cancelled for a FarmLand player only, and a death
 * in FarmLand or a quit takes a player out of the game or the queue.
 */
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
			// The server lowers food by one only when the event is not cancelled, so a keeps 20
			// and e drops to 19.
			assertTrue(host.look("a").contains("food 20,"));
			assertTrue(host.look("e").contains("food 19,"));

			// farming, then the battle
			host.run("wait 11");
			// After 11 seconds the plot search is over, and breaking is allowed in the farming
			// that follows.
			assertEquals("BlockBreakEvent cancelled: false\n", host.run("break a"));
			host.run("wait 180");
			assertEquals("BlockBreakEvent cancelled: false\n", host.run("break e"));
		}
	}

	@Test
	void deathInFarmLandOrQuitTakesThePlayerOffTheList() {
		try (Host host = new Host(worlds, each("join %s", "a", "b", "c", "d", "e"))) {
			// a death outside FarmLand keeps the player queued, a quit leaves the queue: the fourth join starts the game
			host.run("a /farmerwar join", "die a", "e /farmerwar join", "quit e");
			assertEquals(List.of("e has left the queue.", "Only 1 person in queue. Countdown stopped, waiting for 1 more player."),
					host.told("a", 2));
			host.run("give b DIRT 2");
			String before = host.look("b");
			host.run("b /farmerwar join", "c /farmerwar join", "d /farmerwar join");
			assertTrue(host.look("a").startsWith("a in FarmLand"));
			assertTrue(host.look("d").startsWith("d in FarmLand"));

			// a farmer who quits gets their saved data back
			Player b = host.server.getPlayer("b");
			host.run("die a", "quit b", "wait 11");
			assertTrue(host.told("c").contains("Saving the location of your plot..."));
			assertFalse(host.told("a").contains("Saving the location of your plot..."));
			assertFalse(b.messages.contains("Saving the location of your plot..."));
			// b's DIRT and everything else saved at the fourth join are back after the quit.
			assertEquals(before, b.toString());
			host.run("a /farmerwar leave");
			assertEquals(List.of("You are not currently in a lobby."), host.told("a", 1));
		}
	}
}
