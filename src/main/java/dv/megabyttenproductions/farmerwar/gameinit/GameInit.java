package dv.megabyttenproductions.farmerwar.gameinit;

import dv.dvproductions.farmerwar.commands.FarmerWar;
import dv.megabyttenproductions.farmerwar.playerdata.PlayerManager;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class GameInit {

	// Needed in order to retrieve the list of farmers
	FarmerWar returnList = new FarmerWar();

	// static flag telling whether hunger is disabled
	public static boolean disableHunger = false;

	// these hashmaps store the plot coordinates as doubles keyed by the player's UUID
	// this allows for easy teleportation back to the players plot, even if they move
	public static HashMap<UUID, Double> plotLocationX = new HashMap<UUID, Double>();
	public static HashMap<UUID, Double> plotLocationY = new HashMap<UUID, Double>();
	public static HashMap<UUID, Double> plotLocationZ = new HashMap<UUID, Double>();


	/**
	 * Called from PreGameQ once four players are queued; the list is the shared static queue.
	 */
	public void gameInitiation() {

		// accesses list of Farmers from farmerwar
		List<Player> farmers = returnList.returnFarmers();

		// Sets boolean to true in order to end the queue aspect of 'leave'
		PreGameQ gameStartSet = new PreGameQ();
		// The flag is set first, so /farmerwar join is rejected and leave switches to its mid-game
		// path from here on.
		gameStartSet.setGameStartTrue();
		System.out.println("gameStart boolean has been set to "+gameStartSet.returnGameStart());

		// saves data of all farmers to playerdata
		PlayerManager save = new PlayerManager();
		// Data is saved before the loop clears inventories and resets stats; reversing the order
		// would lose the players' own items.
		save.savePlayerData(farmers);
		System.out.println("Successfully saved player data.");

		// set player attributes
		for (Player p : farmers) {
			p.setGameMode(GameMode.SURVIVAL);
			p.setExhaustion(0);
			p.setHealth(20);
			p.setFoodLevel(20);
			// Players cannot take damage during the plot search.
			p.setInvulnerable(true);
			p.setSaturation(10);
			p.getInventory().clear();
			p.getInventory().setArmorContents(null);
			System.out.println("Successfully reset player attributes.");

			//Teleports the player to farmland's spawn
			teleportToStart(p);
			p.sendMessage("You have 10 seconds to find a nice plot of land!");
		}

		// sets disableHunger to true 
		disableHunger = true;
		System.out.println("Set DisableHunger to true.");

		// launches timer that lets them search for farms
		Timers launch = new Timers();
		// The plot search timer is started last, once every player is in FarmLand.
		launch.farmPlotFinderTimer();
		System.out.println("PlotFinderTimer successfully launched.");

	}

	// Post setup is the part of init that occurs after players find 
	// and set their plots in PlotFinderTimer
	public void postSetup() {

		// Called after the plot search; each player's plot is wherever they are standing at this
		// moment.
		List<Player> farmers = returnList.returnFarmers();

		System.out.println("PostSetup successfully launched.");

		for (Player p : farmers) {

			p.sendMessage("Saving the location of your plot...");
			// The coordinates are keyed by UUID, so a later teleport finds the plot even after the
			// player has moved.
			plotLocationX.put(p.getUniqueId(), p.getLocation().getX());
			plotLocationY.put(p.getUniqueId(), p.getLocation().getY());
			plotLocationZ.put(p.getUniqueId(), p.getLocation().getZ());

			p.getInventory().addItem(new ItemStack(Material.BEETROOT_SEEDS, 64));
			p.getInventory().addItem(new ItemStack(Material.MELON_SEEDS, 64));
			p.getInventory().addItem(new ItemStack(Material.PUMPKIN_SEEDS, 64));
			p.getInventory().addItem(new ItemStack(Material.WHEAT_SEEDS, 64));
			p.getInventory().addItem(new ItemStack(Material.POTATO, 64));
			p.getInventory().addItem(new ItemStack(Material.CARROT, 64));
			p.getInventory().addItem(new ItemStack(Material.SUGAR_CANE, 64));
			
			// Dirt and water buckets are added as separate stacks, which gives each player two of
			// each.
			p.getInventory().addItem(new ItemStack(Material.DIRT, 64));
			p.getInventory().addItem(new ItemStack(Material.DIRT, 64));
			p.getInventory().addItem(new ItemStack(Material.WATER_BUCKET));
			p.getInventory().addItem(new ItemStack(Material.WATER_BUCKET));
			p.getInventory().addItem(new ItemStack(Material.OAK_FENCE, 16));
			
			p.getInventory().addItem(new ItemStack(Material.LEATHER_HELMET));
			p.getInventory().addItem(new ItemStack(Material.DIAMOND_HOE));
			p.getInventory().addItem(new ItemStack(Material.DIAMOND_HOE));
			p.getInventory().addItem(new ItemStack(Material.DIAMOND_SHOVEL));
			p.getInventory().addItem(new ItemStack(Material.TORCH, 32));

			p.sendMessage("You are now a farmer! Create a superior farm, quick!");
			System.out.println("Inventory update successful.");


		}


		// The farming phase timer starts only after every player has their plot saved and their
		// kit added.
		Timers battleLaunch = new Timers();
		battleLaunch.farmingTime();


	}

	// sets the anti hunger flag to false
	public void setDisableHungerFalse() {
		disableHunger = false;
	}

	// returns whether hunger is currently disabled
	public boolean returnDisableHunger() {
		return disableHunger;
	}


	// this method takes players to the start of the arena before game time
	public void teleportToStart(Player p) {

		Location startLocation = Bukkit.getWorld("FarmLand").getSpawnLocation();

		p.teleport(startLocation);

	}

	// this method takes players to their saved plot locations based on their UUID
	public void teleportToPlotLocations(Player p) {

		// The player's current world is used, not FarmLand by name. postSetup must already have
		// stored this player's coordinates; a missing entry unboxes null and throws.
		Location plotLocation = (new Location(p.getWorld(), plotLocationX.get(p.getUniqueId()),
				plotLocationY.get(p.getUniqueId()), plotLocationZ.get(p.getUniqueId())));
		p.teleport(plotLocation);

	}




}
