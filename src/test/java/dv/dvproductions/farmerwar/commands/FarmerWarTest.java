/*
 * Runs each farmerwar subcommand as a player and reads back, in order, the messages that player
 * was told, then runs the command from the console, whose answers are printed and so come back
 * from run instead of from told.
 */
package dv.dvproductions.farmerwar.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dv.megabyttenproductions.farmerwar.Host;

class FarmerWarTest {

	@Test
	void answersWithItsTexts(@TempDir Path worlds) {
		// HowToPlay is written in mixed case, so the subcommand is matched without regard to case.
		try (Host host = new Host(worlds, "join alice", "alice /farmerwar", "alice /farmerwar help",
				"alice /farmerwar HowToPlay", "alice /farmerwar points", "alice /farmerwar 8==D", "alice /farmerwar join now")) {
			List<String> told = host.told("alice");
			assertEquals("FarmerWar:\nDeveloped by Alex Sample of Example Studios.\nVersion 2.0\nTry [/FarmerWar help] for more.",
					told.get(0));
			assertEquals("/FarmerWar help\n/FarmerWar join\n/FarmerWar leave\n/FarmerWar howtoplay\n/Farmerwar points", told.get(1));
			assertTrue(told.get(2).startsWith("Farmerwar is a fun minigame where you have 10 seconds"));
			assertTrue(told.get(2).contains("After setup, you will have 3 minutes to destroy other players' farms!"));
			assertEquals("Wheat = 6,  MelonSlices = 3\nPumpkin = 8,  Carrot = 5\nPotato = 4,  Beetroot = 3\nSugarCane = 6",
					told.get(3));
			assertEquals(List.of("(')", "Too many arguments! Try /FarmerWar help"), told.subList(4, 6));

			// The console gets the credits without their last line, and both join forms are
			// refused as player-only, the second with a capital C.
			assertEquals("FarmerWar:\nDeveloped by Alex Sample of Example Studios.\nVersion 2.0\n"
					+ "This command is only available for players.\nThis Command is only available for players.\n",
					host.run("/farmerwar", "/farmerwar join", "/farmerwar join now"));
		}
	}
}
