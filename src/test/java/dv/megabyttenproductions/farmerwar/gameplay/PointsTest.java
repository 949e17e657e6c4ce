/*
 * Plays whole games on one host with chosen harvests and checks the places and points announced to
 * a: with two players a winner and second or a tie, and with more, tied players sharing the higher
 * place.
 */
package dv.megabyttenproductions.farmerwar.gameplay;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dv.megabyttenproductions.farmerwar.Host;

class PointsTest {

	@TempDir
	Path worlds;

	// the players queue in this order and play a whole game, given their crops ("NAME MATERIAL AMOUNT") in the harvest;
	// returns what a was told
	private static List<String> play(Host host, String[] players, String... crops) {
		host.run(Host.each("%s /farmerwar join", players));
		// The first wait covers the countdown plus one second (80 for two, 40 for three, none as a
		// fourth join launches at once); 371 seconds then reach the harvest, where the crops are
		// given before the 30-second scoring.
		host.run("wait " + (players.length == 2 ? 81 : players.length == 3 ? 41 : 0), "wait 371");
		host.run(Host.each("give %s", crops));
		host.run("wait 30");
		return host.told("a");
	}

	@Test
	void twoPlayersWinOrTie() {
		String[] players = { "a", "b" };
		try (Host host = new Host(worlds, "join a", "join b")) {
			assertTrue(play(host, players, "a WHEAT 3", "b PUMPKIN 2").containsAll(List.of(
					"Congratulations: a is the winner with 18 points!", "Second place went to: b with 16 points!")));
			assertTrue(play(host, players, "a CARROT 1", "b SUGAR_CANE 1").containsAll(List.of(
					"Congratulations: b is the winner with 6 points!", "Second place went to: a with 5 points!")));
			assertTrue(play(host, players, "a MELON_SLICE 2", "b BEETROOT 2").contains(
					"Congratulations: a and b, it was a tie with 6 points!"));
		}
	}

	@Test
	void tiedPlayersShareTheHigherPlace() {
		try (Host host = new Host(worlds, Host.each("join %s", Host.FOUR))) {
			// Carrots score 5: a has 10, b and c 20 each, so both are First, a is Last and no one
			// is Second.
			List<String> told = play(host, new String[] { "a", "b", "c" }, "a CARROT 2", "b CARROT 4", "c CARROT 4");
			assertTrue(told.containsAll(List.of("a got Last place with 10 points!", "b got First place with 20 points!",
					"c got First place with 20 points!")));
			assertFalse(told.stream().anyMatch(m -> m.contains("Second place")));

			int from = told.size();
			// Only the messages after the first game are kept, so its places don't count here.
			told = play(host, Host.FOUR, "b CARROT 1", "c CARROT 1", "d PUMPKIN 1").subList(from, host.told("a").size());
			assertTrue(told.containsAll(List.of("a got Last place with 0 points!", "b got Second place with 5 points!",
					"c got Second place with 5 points!", "d got First place with 8 points!")));
			assertFalse(told.stream().anyMatch(m -> m.contains("Third place")));
		}
	}
}
