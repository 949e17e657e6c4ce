/*
 * Counts down each game phase once per second and then hands over to the next phase. Each method
 * schedules a repeating main-thread task with no delay and a 20-tick period. The task warns the
 * farmer list, fetched when the method is called, at set remaining seconds. At zero it cancels
 * itself and calls the next phase (GameInit, Gameplay or Points). The counters are instance fields
 * that the tasks decrement and never reset, so a countdown runs its full length only on a fresh
 * Timers, which is how the shown callers use it.
 */
package dv.megabyttenproductions.farmerwar.gameinit;

import dv.dvproductions.farmerwar.commands.FarmerWar;
import dv.megabyttenproductions.farmerwar.gameplay.Gameplay;
import dv.megabyttenproductions.farmerwar.gameplay.Points;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class Timers{
	FarmerWar returnList = new FarmerWar();
	/**
	 * Counters are in seconds, since task runs are 20 ticks apart. The queue tasks keep their IDs
	 * in fields so they can cancel themselves by number, because a plain Runnable has no cancel of
	 * its own.
	 */
	int queue2Time = 80;
	int queue3Time = 40;
	int queue2TimerID;
	int queue3TimerID;
	int plotFindTime = 10;
	int farmingTime = 180;
	int battleTime = 180;
	int harvestTime = 30;
	BukkitTask queueTimerTask;
	/**
	 * Looked up by plugin name when the Timers is constructed; every task below is scheduled under
	 * this plugin, which is how cancelTimers finds them.
	 */
	Plugin plgn = Bukkit.getPluginManager().getPlugin("MinigameFarmerWar");
	
	public void queue2Timer(){
		final List<Player> playersInGame = returnList.returnFarmers();
		System.out.println("Timer 2 successfully launched.");
		BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
		queue2TimerID = scheduler.scheduleSyncRepeatingTask(plgn, new Runnable(){
			public void run(){
				// Zero is checked first because 0 % 20 is also 0. The first run comes at once, so
				// from 80 the warnings go out at 80, 60, 40, 20 and 5, and the launch comes on the
				// 81st run, 80 seconds in.
				if(queue2Time == 0){
					scheduler.cancelTask(queue2TimerID);
					Bukkit.broadcastMessage("Launching.");
					System.out.println("queue2Timer Countdown successful");
					GameInit launcher = new GameInit();
					launcher.gameInitiation();
				}
				else if(queue2Time % 20 == 0){
					for (Player p : playersInGame){
						p.sendMessage(queue2Time + " Seconds remaining before launch.");
					}
				}
				else if(queue2Time == 5){
					for (Player p: playersInGame){
						p.sendMessage(queue2Time + " Seconds remaining before launch.");
					}
				}
			queue2Time--;
			}
		}, 0L, 20L);
	}
	
	/**
	 * Same countdown as queue2Timer but starting from 40, so the warnings fall at 40, 20 and 5;
	 * the farmers are told of the shorter wait before the first run.
	 */
	public void queue3Timer(){
		final List<Player> playersInGame = returnList.returnFarmers();
		for (Player p : playersInGame){
			p.sendMessage("3rd Player triggered timer reset to 40 seconds.");
		}
		System.out.println("Timer 3 successfully launched.");
		BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
		queue3TimerID = scheduler.scheduleSyncRepeatingTask(plgn, new Runnable(){
			public void run(){
				if(queue3Time == 0){
					scheduler.cancelTask(queue3TimerID);
					Bukkit.broadcastMessage("Launching.");
					System.out.println("Queue3Timer Countdown successful");
					GameInit launcher = new GameInit();
					launcher.gameInitiation();
				}
				else if(queue3Time % 20 == 0){
					for (Player p : playersInGame){
						p.sendMessage(queue3Time + " Seconds remaining before launch.");
					}
				}
				else if(queue3Time == 5){
					for (Player p: playersInGame){
						p.sendMessage(queue3Time + " Seconds remaining before launch.");
					}
				}
			queue3Time--;
			}
		}, 0L, 20L);
	}
	
	/**
	 * Cancels by plugin rather than by ID, so it stops the countdowns of every Timers instance and
	 * any other task this plugin scheduled.
	 */
	public void cancelTimers(){
		Bukkit.getScheduler().cancelTasks(plgn);
	}
	
	public void farmPlotFinderTimer(){
		final List<Player> playersInGame = returnList.returnFarmers();
		// A BukkitRunnable can stop itself with this.cancel(), so no task ID field is needed here.
		new BukkitRunnable(){
			public void run(){
				// From 10, only the last three seconds are announced; at zero the farming message
				// goes out and GameInit.postSetup takes over.
				if(plotFindTime == 0){
					this.cancel();
					System.out.println("FarmPlotFinderTimer Successful. Launching Item drop.");
					for (Player p : playersInGame){
						p.sendMessage("Begin farming! You have 3 minutes to set up your farm.");
					}
					GameInit launch = new GameInit();
					launch.postSetup();
				}
				else if(plotFindTime == 3){
					for(Player p : playersInGame){
					p.sendMessage(plotFindTime + " Seconds remaining before farming.");
					}
				}
				else if(plotFindTime == 2){
					for(Player p : playersInGame){
						p.sendMessage(plotFindTime + " Seconds remaining before farming.");
					}
				}
				else if(plotFindTime == 1){
					for(Player p : playersInGame){
						p.sendMessage(plotFindTime + " Seconds remaining before farming.");
					}
				}
			plotFindTime--;
			}
		}.runTaskTimer(plgn, 0L, 20L);
	}
	
	public void farmingTime(){
		final List<Player> playersInGame = returnList.returnFarmers();
		new BukkitRunnable(){
			public void run(){
				if(farmingTime == 0){
					this.cancel();
					Bukkit.broadcastMessage("Switch hoes for firsts! Battle time!");
					System.out.println("FarmingTimer successful");
					Gameplay launch = new Gameplay();
					launch.postFarmSetup();
				}
				else if(farmingTime % 20 == 0){
					for (Player p : playersInGame){
						p.sendMessage(farmingTime + " Seconds remaining before battle.");
					}
				}
				else if(farmingTime == 5){
					for (Player p : playersInGame){
						p.sendMessage(farmingTime + " Seconds remaining before battle.");
					}
				}
			farmingTime--;
			}
		}.runTaskTimer(plgn, 0L, 20L);
	}
	
	/**
	 * The battle lasts 180 seconds, matching the "3 minutes" message. It announces every 30 seconds
	 * and at 5, then starts the harvest.
	 */
	public void battleTimer(){
		final List<Player> playersInGame = returnList.returnFarmers();
		new BukkitRunnable(){
			public void run(){
				if(battleTime == 0){
					this.cancel();
					Bukkit.broadcastMessage("The war is over. Time to harvest!");
					System.out.println("BattleTimer successful");
					Gameplay launch = new Gameplay();
					launch.harvestTime();
				}
				else if(battleTime % 30 == 0){
					for (Player p : playersInGame){
						p.sendMessage(battleTime + " Seconds remaining before harvest.");
					}
				}
				else if(battleTime == 5){
					for (Player p : playersInGame){
						p.sendMessage(battleTime + " Seconds remaining before harvest.");
				}
			}
			battleTime--;
		}
	}.runTaskTimer(plgn, 0L, 20L);
}

	public void harvestTimer(){ 
		final List<Player> playersInGame = returnList.returnFarmers();
		new BukkitRunnable(){
			public void run(){
				// From 30, the % 5 branch warns at 30, 25, 20, 15, 10 and 5, and the == 3 branch
				// adds a warning at 3; at zero Points.calculatePoints ends the game.
				if(harvestTime == 0){
					this.cancel();
					Bukkit.broadcastMessage("The war is over. Points are being calculated.");
					System.out.println("HarvestTimer successful");
					Points launch = new Points();
					launch.calculatePoints();
				}
				else if(harvestTime % 5 == 0){
					for (Player p : playersInGame){
						p.sendMessage(harvestTime+ " Seconds remaining before end.");
					}	
				}
				else if(harvestTime == 3){
					for (Player p : playersInGame){
						p.sendMessage(harvestTime + " Seconds remaining before end.");
					}
				}
					harvestTime--;
			}
		}.runTaskTimer(plgn, 0L, 20L);	
	}
}
