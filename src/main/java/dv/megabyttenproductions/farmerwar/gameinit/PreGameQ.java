package dv.megabyttenproductions.farmerwar.gameinit;

import dv.dvproductions.farmerwar.commands.FarmerWar;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PreGameQ {

	
	/**
	 * The flag is static so the many short-lived PreGameQ instances share one game state.
	 */
	public static boolean gameStart = false;
	

	// Needed in order to retrieve the list of farmers
	FarmerWar returnList = new FarmerWar();
	

	/**
	 * Called on every join; the action depends on the queue size after that join.
	 */
	public void queue() {
		
		// retrieves farmers in queue and starts timers class
		List<Player> playersInQueue = returnList.returnFarmers();
		Timers launch = new Timers();
		System.out.println("PreGameQueue successfully launched.");

		// Sizes above 4 do nothing here; join is closed once gameStart is true.
		if (playersInQueue.size() == 1) {
			Bukkit.broadcastMessage("1 person in queue for FarmBattle. 2 Minimum requirement");
		}
		else if (playersInQueue.size() == 2) {
			System.out.println("2 players in queue, successful. Launching Queue2Timer.");
			launch.queue2Timer();	
		}
		else if (playersInQueue.size() == 3) {
			// Any running two-player countdown is cancelled before the three-player one starts, so
			// only one countdown runs.
			launch.cancelTimers();
			System.out.println("Successfully launched cancelTimers");
			System.out.println("Launching 3QueueTImer");
			launch.queue3Timer();
		}
		else if (playersInQueue.size() == 4) {
			System.out.println("4 players in queue, successful. Launching GameInit.");
			// The flag is set before initiation so joins are closed even while setup is still
			// running.
			gameStart = true;
			launch.cancelTimers();
			System.out.println("Successfully launched cancelTimers");
			GameInit launcher = new GameInit();
			launcher.gameInitiation();
		}
	}
	
	
	// this method allows for other classes to reference if the game has started
	public boolean returnGameStart() {
		return gameStart;
	}
	
	// this method is only accessed once, and only by GameInit
	public void setGameStartTrue() {
		// gameInitiation calls this even after queue() has already set the flag, so calling it
		// twice does no harm.
		gameStart = true;
	}
	
	// resets the game start flag
	public void setGameStartFalse() {
		gameStart = false;
	}
}
