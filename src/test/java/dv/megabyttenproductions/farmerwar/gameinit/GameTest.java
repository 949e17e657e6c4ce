/*
 * Plays one full four-player game and follows player a through it: the saved data and the reset at
 * the start, the plot chosen by position, the kit, the battle items, the return to the plot for
 * the harvest, the scoring, and the restore and fresh FarmLand world at the end.
 */
package dv.megabyttenproductions.farmerwar.gameinit;

import static dv.megabyttenproductions.farmerwar.Host.FOUR;
import static dv.megabyttenproductions.farmerwar.Host.each;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dv.megabyttenproductions.farmerwar.Host;

class GameTest {

	/**
	 * The state every player has in the game after the reset; only the invulnerable flag and the
	 * items change from phase to phase.
	 */
	static final String STATS = ", health 20.0, food 20, saturation 10.0, experience 30, SURVIVAL, invulnerable ";

	@Test
	void fourPlayersPlayAWholeGame(@TempDir Path worlds) throws Exception {
		try (Host host = new Host(worlds, each("join %s", FOUR))) {
			// Each action moves a off the defaults: the hunger happens outside FarmLand, so food
			// drops to 19, and the lines below set health 15 and a helmet.
			host.run("gamemode a creative", "give a DIRT 5", "move a 5 64 5", "hunger a");
			Player a = host.server.getPlayer("a");
			a.setHealth(15);
			a.setTotalExperience(30);
			a.getInventory().setArmorContents(new ItemStack[] { new ItemStack(Material.LEATHER_HELMET) });
			String before = host.look("a");

			// the fourth join starts the game: data saved, players reset and sent to FarmLand's spawn
			host.run(each("%s /farmerwar join", FOUR));
			assertEquals("a in FarmLand 0.0 64.0 0.0" + STATS + "true, inventory [], armor []", host.look("a"));

			// the plot search: each plot is where its player stands at its end, and the kit is given
			host.run("move a 10 64 10", "wait 11");
			assertTrue(host.told("a").containsAll(List.of("3 Seconds remaining before farming.",
					"2 Seconds remaining before farming.", "1 Seconds remaining before farming.")));
			assertEquals("a in FarmLand 10.0 64.0 10.0" + STATS + "true, inventory [BEETROOT_SEEDS x64, MELON_SEEDS x64, "
					+ "PUMPKIN_SEEDS x64, WHEAT_SEEDS x64, POTATO x64, CARROT x64, SUGAR_CANE x64, DIRT x64, DIRT x64, "
					+ "WATER_BUCKET x2, OAK_FENCE x16, LEATHER_HELMET x1, DIAMOND_HOE x2, DIAMOND_SHOVEL x1, TORCH x32], armor []",
					host.look("a"));

			// the battle, three minutes long
			host.run("drop a", "move a 30 64 30", "wait 180");
			assertTrue(host.told("a").contains("180 Seconds remaining before harvest."));
			assertEquals("a in FarmLand 30.0 64.0 30.0" + STATS + "false, inventory [LADDER x8], armor []", host.look("a"));
			// Only the four players remain, so the item dropped at a's spot was removed.
			assertEquals(4, Bukkit.getWorld("FarmLand").getEntities().size());
			assertEquals("[a] You cant break blocks! Jump on their soil!\nBlockBreakEvent cancelled: true\n", host.run("break a"));
			host.run("wait 179");
			assertFalse(host.told("a").contains("The war is over. Time to harvest!"));

			// the harvest, back on the plots
			host.run("wait 1");
			assertTrue(host.told("a").contains("The war is over. Time to harvest!"));
			assertEquals("a in FarmLand 10.0 64.0 10.0" + STATS + "false, inventory [], armor []", host.look("a"));
			assertEquals("BlockBreakEvent cancelled: false\n", host.run("break a"));

			// the points, then the end
			a.setTotalExperience(50);
			World farmLand = Bukkit.getWorld("FarmLand");
			// A file placed in FarmLand's folder shows, by being gone at the end, that the folder
			// was removed along with the world.
			File marker = new File(farmLand.getWorldFolder(), "region");
			assertTrue(marker.createNewFile());
			// Points per item: a has 2 wheat at 6 and 3 melon slices at 3, 12 + 9 = 21; b has 8 +
			// 2 × 5 = 18; c has 3 × 4 + 3 = 15; d has only 6, as wheat seeds score nothing.
			host.run(each("give %s", "a WHEAT 2", "a MELON_SLICE 3", "b PUMPKIN 1", "b CARROT 2", "c POTATO 3", "c BEETROOT 1",
					"d SUGAR_CANE 1", "d WHEAT_SEEDS 5"));
			host.run("wait 30");
			assertTrue(host.told("a").containsAll(List.of("You had 2 pieces of Wheat.", "You had 3 Melon slices.",
					"a got First place with 21 points!", "b got Second place with 18 points!", "c got Third place with 15 points!",
					"d got Last place with 6 points!")));
			assertEquals(before, host.look("a"));
			assertFalse(marker.exists());
			assertNotSame(farmLand, Bukkit.getWorld("FarmLand"));
			assertTrue(Bukkit.getWorld("FarmLand").getWorldFolder().isDirectory());

			host.run("a /farmerwar join");
			assertEquals(List.of("There are now 1 Farmers in queue.", "1 person in queue for FarmBattle. 2 Minimum requirement"),
					host.told("a", 2));
		}
	}
}
