package dv.megabyttenproductions.farmerwar;

import dv.dvproductions.farmerwar.commands.FarmerWar;
import dv.dvproductions.farmerwar.commands.FarmerWarTabComplete;
import dv.megabyttenproductions.farmerwar.gameplay.GameEndInit;

import org.bukkit.GameRule;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.WorldType;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	int taskID;
	int taskID2;
	int taskID3;
	int taskID4;
	int taskID5;

	int time = 80;
	int time2 = 10;
	int time3 = 180;
	int time4 = 180;
	int time5 = 30;

	World world;

	public void onEnable() {
		System.out.println("FarmerWar v2.0 is now enabled.");
		getCommand("farmerwar").setExecutor(new FarmerWar());
		getCommand("farmerwar").setTabCompleter(new FarmerWarTabComplete());
		getServer().getPluginManager().registerEvents(new Listeners(), this);

		// Listeners and commands look up FarmLand by name, so it is created during enable.
		createWorld();

	}
	
	
	
	public void createWorld() {
		
		//creates a new world
		WorldCreator farmLand = new WorldCreator("FarmLand");
		
		//sets the new world generation to flat
		farmLand.type(WorldType.FLAT);
		// This leaves the flat world open for players to build plots.
		farmLand.generateStructures(false);
		
		//set that world to this one and create it
		world = farmLand.createWorld();

		// set monster spawnlimit to 0
		world.setMonsterSpawnLimit(0);
		// set their spawntime to 30 minutes
		world.setTicksPerMonsterSpawns(36000);
		//set time to 0 (day)
		world.setTime(0L);
		//prevent the daylight cycle from passing
		world.setGameRule(GameRule.DO_DAYLIGHT_CYCLE, false);
		//sets the random tick speed to 24 (effects growth of plants)
		world.setGameRule(GameRule.RANDOM_TICK_SPEED, 24);
}

	public void onDisable() {

		// ends the game if onDisable initiates, a safety net
		GameEndInit quit = new GameEndInit();
		// Running the end routine on shutdown restores players who are still in a game.
		quit.endGameInit();

		System.out.println("FarmerWar v2.0 is now disabled.");

	}

}
