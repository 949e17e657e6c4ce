/*
 * Checks the queue rules: two players launch after an 80-second countdown, a third resets it to
 * 40, leaving before the launch resets or stops it, and leaving after the launch restores the
 * player, with the last one out ending the game and replacing FarmLand.
 */
package dv.megabyttenproductions.farmerwar.gameinit;

import static dv.megabyttenproductions.farmerwar.Host.FOUR;
import static dv.megabyttenproductions.farmerwar.Host.each;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dv.megabyttenproductions.farmerwar.Host;

class QueueTest {

	@TempDir
	Path worlds;

	@Test
	void twoPlayersStartTheGameAfter80Seconds() {
		try (Host host = new Host(worlds, "join a", "join b", "join e", "a /farmerwar join", "a /farmerwar join")) {
			// The count line goes to a alone, while the minimum-requirement line is broadcast, so
			// e, who never queued, gets it too; a's second join adds only the refusal.
			assertEquals(List.of("There are now 1 Farmers in queue.", "1 person in queue for FarmBattle. 2 Minimum requirement",
					"You are already awaiting war!"), host.told("a"));
			assertEquals(List.of("1 person in queue for FarmBattle. 2 Minimum requirement"), host.told("e"));

			host.run("b /farmerwar join", "wait 80");
			assertTrue(host.told("b").containsAll(List.of("There are now 2 Farmers in queue.",
					"80 Seconds remaining before launch.", "5 Seconds remaining before launch.")));
			assertTrue(host.look("a").startsWith("a in world"));
			// After 80 seconds everyone is still in world; the launch happens in the next second.
			host.run("wait 1");
			assertTrue(host.look("a").startsWith("a in FarmLand"));

			host.run("e /farmerwar join");
			assertEquals(List.of("Sorry! The game has already begun. Try again in a few minutes."), host.told("e", 1));
		}
	}

	@Test
	void aThirdPlayerResetsTheCountdownTo40Seconds() {
		// After 60 seconds 20 were left, so the third player lengthens the countdown to 40; again
		// the launch comes one second after it runs out.
		try (Host host = new Host(worlds, "join a", "join b", "join c", "a /farmerwar join", "b /farmerwar join", "wait 60",
				"c /farmerwar join", "wait 40")) {
			assertTrue(host.told("c").containsAll(List.of("There are now 3 Farmers in queue.",
					"3rd Player triggered timer reset to 40 seconds.", "40 Seconds remaining before launch.")));
			assertTrue(host.look("a").startsWith("a in world"));
			host.run("wait 1");
			assertTrue(host.look("a").startsWith("a in FarmLand"));
		}
	}

	@Test
	void leaveBeforeTheStart() {
		try (Host host = new Host(worlds, "join a", "join b", "join c", "a /farmerwar join", "b /farmerwar join",
				"c /farmerwar join", "c /farmerwar leave", "wait 1")) {
			assertEquals(List.of("You have left the queue."), host.told("c", 1));
			// Down to two players, the countdown starts over at 80.
			assertEquals(List.of("c has left the queue.", "2 players left in queue. Countdown has been reset.",
					"80 Seconds remaining before launch."), host.told("a", 3));

			host.run("b /farmerwar leave", "wait 100");
			assertEquals(List.of("b has left the queue.", "Only 1 person in queue. Countdown stopped, waiting for 1 more player."),
					host.told("a", 2));
			// With one player left nothing launches, even 100 seconds on.
			assertTrue(host.look("a").startsWith("a in world"));

			host.run("a /farmerwar leave", "a /farmerwar leave");
			assertEquals(List.of("You have left the queue.", "You are not currently in a lobby."), host.told("a", 2));
		}
	}

	@Test
	void leaveAfterTheStartRestoresThePlayerAndTheLastEndsTheGame() {
		try (Host host = new Host(worlds, each("join %s", FOUR))) {
			host.run("gamemode b creative", "give b DIRT 5", "move b 5 64 5");
			String before = host.look("b");
			host.run(each("%s /farmerwar join", FOUR));
			World farmLand = Bukkit.getWorld("FarmLand");

			// in the battle, when the players can be hurt again
			host.run("wait 191", "b /farmerwar leave");
			assertEquals(before, host.look("b"));
			assertEquals(List.of("You have left the game."), host.told("b", 1));
			assertEquals(List.of("b has left the game."), host.told("a", 1));

			host.run("c /farmerwar leave", "d /farmerwar leave");
			// FarmLand is kept while a is still in it and is replaced once the last player leaves.
			assertSame(farmLand, Bukkit.getWorld("FarmLand"));
			host.run("a /farmerwar leave");
			assertNotSame(farmLand, Bukkit.getWorld("FarmLand"));
			assertTrue(host.look("a").startsWith("a in world"));

			// the ended game's timers run no more
			host.run("b /farmerwar join", "wait 210");
			assertEquals(List.of("There are now 1 Farmers in queue.", "1 person in queue for FarmBattle. 2 Minimum requirement"),
					host.told("b", 2));
		}
	}
}
