package dv.megabyttenproductions.farmerwar;

import dv.dvproductions.farmerwar.commands.FarmerWar;
import dv.megabyttenproductions.farmerwar.gameinit.GameInit;
import dv.megabyttenproductions.farmerwar.gameplay.Gameplay;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class Listeners implements Listener{

	GameInit retriever = new GameInit();
	Gameplay returner = new Gameplay();

	@EventHandler
	public void onFoodLevelChange(FoodLevelChangeEvent e) {
		if (e.getEntity() instanceof Player) {
			Player player = (Player) e.getEntity();

			// hunger is disabled while the player is in the FarmLand world
			if (player.getWorld().equals(Bukkit.getWorld("FarmLand"))) {
				e.setCancelled(true);
			}
		}
	}

	@EventHandler
	public void onBlockBreak(BlockBreakEvent e) {

		// block breaking is cancelled only for a player in the FarmLand world, while the flag is on
		if (e.getPlayer().getWorld().equals(Bukkit.getWorld("FarmLand"))) {
			if (returner.returnAntiBlockBreak()) {
				e.setCancelled(true);
				Player p = e.getPlayer();
				p.sendMessage("You cant break blocks! Jump on their soil!");
			}
		} 
	}

	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent e) {
		Player p = e.getEntity();

		// checks if player is in the farmland, removes them from farmlist
		if (Bukkit.getWorld("FarmLand").getEntities().contains(p)) {
			// A throwaway instance is enough because the farmer list is static.
			FarmerWar deadPlayer = new FarmerWar();
			deadPlayer.farmerListRemover(p);
			System.out.println(p.getDisplayName() + " has died in combat. Removed from FarmLand.");
		}

	}

	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();

		// a player who quits in the farmland or in the queue leaves it as with /farmerwar leave,
		// which also gives a farmer their saved data back
		if (Bukkit.getWorld("FarmLand").getEntities().contains(p)) {
			p.performCommand("farmerwar leave");
			System.out.println(p.getDisplayName() + " has died left combat. Removed from FarmLand.");
		}
		else if (new FarmerWar().returnFarmers().contains(p)) {
			p.performCommand("farmerwar leave");
		}

	}



}
