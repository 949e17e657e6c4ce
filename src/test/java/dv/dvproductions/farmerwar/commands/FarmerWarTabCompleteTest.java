/*
 * Checks completion of the farmerwar command: a bare tab sends one empty argument, so all five
 * subcommands match, typed letters are lowercased first, and a second argument gets nothing.
 */
package dv.dvproductions.farmerwar.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dv.megabyttenproductions.farmerwar.Host;

class FarmerWarTabCompleteTest {

	@Test
	void offersTheSubcommandsForTheFirstArgumentOnly(@TempDir Path worlds) {
		try (Host host = new Host(worlds, "join alice")) {
			assertEquals("[help, join, leave, howtoplay, points]\n[join]\n[help, howtoplay]\n[]\n", host.run(
					"tab alice farmerwar", "tab alice farmerwar J", "tab alice farmerwar h", "tab alice farmerwar join x"));
		}
	}
}
