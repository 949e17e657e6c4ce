/*
 * Handles the /farmerwar command and keeps the shared queue of players for the minigame. With no
 * arguments it prints plugin info, and with one argument it shows help, rules or crop points, or
 * moves the player into or out of the queue. Joining adds the player and hands control to
 * PreGameQ.queue, which decides what happens from the new queue size. Leaving removes the player
 * and, depending on PreGameQ's game-start flag, either restarts the Timers countdown for the
 * players left or calls GameEndInit to revert the player and end the game once nobody remains.
 */
package dv.dvproductions.farmerwar.commands;

import dv.megabyttenproductions.farmerwar.gameinit.PreGameQ;
import dv.megabyttenproductions.farmerwar.gameinit.Timers;
import dv.megabyttenproductions.farmerwar.gameplay.GameEndInit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FarmerWar implements CommandExecutor {

	// static list that tracks all player in queue
	public static List<Player> playerInGameList = new ArrayList<Player>();

	boolean gamestart;

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String [] args) {

		// activating the retriever and checking if the game has been started
		PreGameQ retriever = new PreGameQ();
		// Read at the start of each command so the join check sees whether the game has already
		// begun.
		gamestart = retriever.returnGameStart();

		//starting the command
		if (cmd.getName().equalsIgnoreCase("farmerwar")) {

			// Null for the console; every use of p below sits behind a sender instanceof Player
			// check.
			Player p = sender instanceof Player ? (Player) sender : null;

			if (args.length == 0) {
				if (sender instanceof Player) {
					p.sendMessage("FarmerWar:\nDeveloped by Alex Sample of Example Studios.\n" + "Version 2.0\nTry [/FarmerWar help] for more.");
				} else if (!(sender instanceof Player)){
					System.out.println("FarmerWar:\nDeveloped by Alex Sample of Example Studios.\n" + "Version 2.0");
				}
		
			} 

			else if (args.length == 1) {
				if (sender instanceof Player) {
					if (args[0].equalsIgnoreCase("8==D")) {
						p.sendMessage("(')");
					}
					else if (args[0].equalsIgnoreCase("join")) {
						if (playerInGameList.contains(p)) {
							p.sendMessage("You are already awaiting war!");
						}
						else if (!playerInGameList.contains(p)) {

							if (!gamestart) {
								playerInGameList.add(p);

								for (Player p1 : playerInGameList) {
									p1.sendMessage("There are now " + playerInGameList.size() + " Farmers in queue.");
								}

								System.out.println("launching PreGameQ");
								PreGameQ launch = new PreGameQ();
								// queue reads the list size after the add, so the fourth join
								// makes the size 4 and starts the game at once.
								launch.queue();

								return true;
							}
							else {
								p.sendMessage("Sorry! The game has already begun. Try again in a few minutes.");
							}

						}


					}
					else if (args[0].equalsIgnoreCase("help")) {
						p.sendMessage("/FarmerWar help\n"
								+ "/FarmerWar join\n"
								+ "/FarmerWar leave\n"
								+ "/FarmerWar howtoplay\n"
								+ "/Farmerwar points");
					}
					else if (args[0].equalsIgnoreCase("howtoplay")) {
						p.sendMessage("Farmerwar is a fun minigame where you have 10 seconds to find a location for your farm.\n"
								+ "Then you have 3 minutes to set up the perfect farm. After setup, you will have 3 minutes to destroy other players' farms!\n"
								+ "Be aware block breaking is disabled so you can only destroy their farm by jumping on the soil!\n"
								+ "After 3 minutes of war, you will be teleported to your farm where you have 30 seconds to collect all your crops.\n"
								+ "Different crops have different points, see /FarmerWar points for more info. The player with the most points wins!\n"
								+ "Have fun!");
					}
					else if (args[0].equalsIgnoreCase("points")) {
						p.sendMessage("Wheat = 6,  MelonSlices = 3\n" + 
								"Pumpkin = 8,  Carrot = 5\n" + 
								"Potato = 4,  Beetroot = 3\n" +
								"SugarCane = 6");
					}
					else if (args[0].equalsIgnoreCase("leave")) {
						Timers restart = new Timers();
						if (playerInGameList.contains(p)) {  // checks if the given player is in the game list

							// The start flag is read again here rather than reusing gamestart;
							// both read the same static flag in PreGameQ.
							PreGameQ returner = new PreGameQ();
							if (!returner.returnGameStart()) { // if the game has not started yet, remove player from queue w/out complications

								playerInGameList.remove(p);

								for (Player p1 : playerInGameList) {
									p1.sendMessage(p.getDisplayName() + " has left the queue.");
								}

								p.sendMessage("You have left the queue.");

								// The count left after removal picks the countdown: 0 or 1 cancels
								// the timers, while 2 or 3 cancels and starts that size's timer
								// again; for example, 3 queued and one leaves gives 2, so
								// queue2Timer runs from the start.
								if (playerInGameList.size() == 0) {
									restart.cancelTimers();
									return true;
								} else if (playerInGameList.size() == 1) {
									restart.cancelTimers();

									for (Player player : playerInGameList) {
										player.sendMessage("Only 1 person in queue. Countdown stopped, waiting for 1 more player.");
									}

									return true;
								} else if (playerInGameList.size() == 2) {
									restart.cancelTimers();
									restart.queue2Timer();

									for (Player player : playerInGameList) {
										player.sendMessage("2 players left in queue. Countdown has been reset.");
									}
									return true;

								} else if (playerInGameList.size() == 3) {
									restart.cancelTimers();
									restart.queue3Timer();

									for (Player players : playerInGameList) {
										players.sendMessage("3 players left in queue. Countdown has been reset.");
									}
									return true;
								}
								return true;
							} else if (returner.returnGameStart()) { // if game has started, remove player properly

								playerInGameList.remove(p);

								for (Player p1 : playerInGameList) {
									p1.sendMessage(p.getDisplayName() + " has left the game.");
								}

								p.sendMessage("You have left the game.");

								GameEndInit playerQuit = new GameEndInit();
								// Runs after the player is already off the list, so the messages
								// above reach only the players who remain.
								playerQuit.revertAllPlayerData(p);

								// When the last player leaves a running game, the whole game is
								// wound down.
								if (playerInGameList.size() == 0) {
									GameEndInit end = new GameEndInit();
									end.endGameInit();
								}
								return true;
							}

						} else { 
							p.sendMessage("You are not currently in a lobby.");
						}


					}


				} else if (!(sender instanceof Player)) {
					System.out.println("This command is only available for players.");
				}
			}
			else if (sender instanceof Player) {
				p.sendMessage("Too many arguments! Try /FarmerWar help");
			} else if (!(sender instanceof Player)){
				System.out.println("This Command is only available for players.");
			}
		}
		// Always true, so Bukkit never prints the command's usage text, even for an unknown
		// subcommand.
		return true;
	}

	// this little Method allows for farm world listeners to remove players with ease
	public void farmerListRemover(Player p) {
		// Removes from the shared static list; a player who is not queued leaves it unchanged.
		playerInGameList.remove(p);
	}

	// this allows other classes to access a list of current farmers in queue
	public List<Player> returnFarmers() {
		// Returns the live static list, not a copy, so a change made by a caller changes the queue
		// itself.
		return playerInGameList;
	}



}
