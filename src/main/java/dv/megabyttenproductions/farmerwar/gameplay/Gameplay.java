/*
 * Runs the phase changes after farming and after battle; each is started by a Timers countdown and
 * ends by starting the next one. postFarmSetup arms the farmers with ladders, sets antiBlockBreak
 * and starts the battle timer. harvestTime clears dropped items and inventories, teleports farmers
 * back to their plots, clears the flag and starts the harvest timer.
 */
package dv.megabyttenproductions.farmerwar.gameplay;

import dv.dvproductions.farmerwar.commands.FarmerWar;
import dv.megabyttenproductions.farmerwar.gameinit.GameInit;
import dv.megabyttenproductions.farmerwar.gameinit.Timers;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Gameplay{
	/**
	 * Static so that the value set by the Gameplay instance that each timer creates is seen by
	 * every other instance reading it through returnAntiBlockBreak.
	 */
	public static boolean antiBlockBreak = false;
	FarmerWar returnList = new FarmerWar();
	
	public void postFarmSetup(){
		List<Player> farmers = returnList.returnFarmers();
		for(Player p : farmers){
			p.getInventory().clear();
			p.getInventory().addItem(new ItemStack(Material.LADDER, 8));
			World world = Bukkit.getWorld("FarmLand");
			// The dropped-item sweep sits inside the farmer loop, so it repeats for each farmer
			// and is skipped entirely when the list is empty.
			List<Entity> droppedItems = world.getEntities();
			for(Entity e : droppedItems){
				if(e instanceof Item){
					e.remove();
				}
			}
			p.setInvulnerable(false);
		}
		antiBlockBreak = true;
		Timers launch = new Timers();
		launch.battleTimer();
	}
	
	public void harvestTime(){
		List<Player> farmers = returnList.returnFarmers();
		World world = Bukkit.getWorld("FarmLand");
		List<Entity> droppedItems = world.getEntities();
		for(Entity e : droppedItems){
			if(e instanceof Item){
				e.remove();
			}
		}
		System.out.println("World items despawned.");
		for(Player p: farmers){
			p.getInventory().clear();
		}
		System.out.println("Inventories cleared for Harvest.");
		for(Player p: farmers){
			System.out.println("Attempting teleportation.");
			GameInit teleporter = new GameInit();
			teleporter.teleportToPlotLocations(p);
		}
		System.out.println("Teleport successful");
		antiBlockBreak = false;
		Timers launch = new Timers();
		launch.harvestTimer();
	}
	
	public boolean returnAntiBlockBreak(){
		return antiBlockBreak;
	}
	
	public void playerListUpdater(Player p){
		
	}
}
