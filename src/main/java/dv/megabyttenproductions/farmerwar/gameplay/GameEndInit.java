/*
 * Ends a game and readies the arena for the next one. It stops the plugin's tasks and gives
 * farmers back their saved state if the game had started. It then removes the FarmLand world and
 * its folder, clears the start flag and builds a new FarmLand. The world must be unloaded before
 * its folder is deleted, and deleted before createWorld, so that the new world is generated rather
 * than loaded from the old files. Saved values come from PlayerManager, one getter per load
 * method.
 */
package dv.megabyttenproductions.farmerwar.gameplay;

import dv.dvproductions.farmerwar.commands.FarmerWar;
import dv.megabyttenproductions.farmerwar.gameinit.PreGameQ;
import dv.megabyttenproductions.farmerwar.gameinit.Timers;
import dv.megabyttenproductions.farmerwar.playerdata.PlayerManager;

import java.io.File;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameRule;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.WorldType;
import org.bukkit.entity.Player;

public class GameEndInit{
	FarmerWar returnList = new FarmerWar();
	PlayerManager returnFunction = new PlayerManager();
	World world;
	public void endGameInit(){
		// the phase timers of this game are stopped, so that they cannot run on into the next game
		Timers stopper = new Timers();
		stopper.cancelTimers();
		List<Player> playersList = returnList.returnFarmers();
		PreGameQ restarter = new PreGameQ();
		boolean gameStartCheck = restarter.returnGameStart();
		// only players of a started game have saved data to go back to; players still in the queue keep their own
		if(gameStartCheck == true){
			for(Player p : playersList){
				// Restoring teleports the farmer out of FarmLand first, before unloadWorld moves
				// anyone left there to the main world's spawn.
				this.revertAllPlayerData(p);
			}
		}
		unloadWorld();
		if(gameStartCheck == false){
			System.out.println("GameStartCheck has returned a false value. Developer believes no issues should evole, if any glitches please note.");
		}
		else if(gameStartCheck == true){
			restarter.setGameStartFalse();
		}
		System.out.println("Game has been completed. Relaunching FarmerWar world.");
		this.createWorld();
		playersList.clear();
	}
	
	public void revertAllPlayerData(Player p){
		this.loadLocation(p);
		this.loadHealth(p);
		this.loadExperience(p);
		this.loadFood(p);
		this.loadSaturation(p);
		this.loadInventory(p);
		this.loadArmor(p);
		this.loadGameMode(p);
		// the game makes farmers invulnerable until the battle, so one who leaves before it is made vulnerable again
		p.setInvulnerable(false);
	}

	public void loadLocation(Player p){
		p.teleport(returnFunction.returnLocation(p));
	}
	
	public void loadHealth(Player p){
		p.setHealth(returnFunction.returnHealth(p));
	}
	
	public void loadExperience(Player p){
		p.setTotalExperience(returnFunction.returnExp(p));
	}
	
	public void loadFood(Player p){
		p.setFoodLevel(returnFunction.returnFood(p));
	}
	
	public void loadSaturation(Player p){
		p.setSaturation(returnFunction.returnSaturation(p));
	}
	
	public void loadInventory(Player p){
		p.getInventory().setContents(returnFunction.returnInventory(p));
	}
	
	public void loadArmor(Player p){
		p.getInventory().setArmorContents(returnFunction.returnArmor(p));
	}
	
	public void loadGameMode(Player p){
		p.setGameMode(returnFunction.returnGameMode(p));
	}
	
	/**
	 * Anyone still in FarmLand is sent to the spawn of the server's first loaded world, since
	 * Bukkit will not unload a world with players in it. Passing false unloads without saving,
	 * because the folder is deleted next.
	 */
	private static void unloadWorld(){
		World farmLand = Bukkit.getWorld("FarmLand");
		if(farmLand != null){
			for (Player p : farmLand.getPlayers()){
				p.teleport(Bukkit.getWorlds().get(0).getSpawnLocation());
			}
			Bukkit.getServer().unloadWorld(farmLand, false);
			System.out.println(farmLand.getName() + " unloaded!");
			File path = farmLand.getWorldFolder();
			deleteWorld(path);
			}
	}

	// Recursively deletes the world folder and its contents.
	private static boolean deleteWorld(File path) {
        if(path.exists()) {
            File files[] = path.listFiles();
            	// Subfolders are emptied by the recursive call before the final delete, because
            	// File.delete cannot remove a directory that still holds files.
            	for(int i=0; i<files.length; i++) {
            		if(files[i].isDirectory()) {
            			deleteWorld(files[i]);
            		}
            		else {
            			files[i].delete();
            		}
            	}
        	}
       	return(path.delete());
    }
	
	public void createWorld(){
		WorldCreator farmLand = new WorldCreator("FarmLand");
		farmLand.type(WorldType.FLAT);
		farmLand.generateStructures(false);
		world = farmLand.createWorld();
		// A monster limit of 0 stops hostile spawning, and time 0 with the daylight cycle off
		// holds the world at morning. A random tick speed of 24, eight times the default of 3,
		// makes crops grow faster.
		world.setMonsterSpawnLimit(0);
		world.setTicksPerMonsterSpawns(36000);
		world.setTime(0);
		world.setGameRule(GameRule.DO_DAYLIGHT_CYCLE, false);
		world.setGameRule(GameRule.RANDOM_TICK_SPEED, 24);
	}
}
