/*
 * Scores a farming round from the players' inventories and announces the standings.
 * calculatePoints drives the whole flow. It zeroes seven per-crop count maps for each farmer, then
 * counts and strips each crop from every inventory. It weights those counts into a total in
 * finalPoints, then ranks and messages the results through playerListFactoring, which finally
 * starts the end-of-game step. The crop counters are instance fields shared by all players, so
 * each counting method resets its own counter before returning. Ranked messages are only sent for
 * two to four farmers.
 */
package dv.megabyttenproductions.farmerwar.gameplay;

import dv.dvproductions.farmerwar.commands.FarmerWar;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Points {
	
	/**
	 * Both calculatePoints and playerListFactoring fetch the farmer list from here, and the score
	 * lookups later in the round expect every listed player to have map entries from the counting
	 * pass.
	 */
	FarmerWar returnList = new FarmerWar();
	
	/**
	 * Per-player crop counts keyed by UUID; each crop method adds to an entry that calculatePoints
	 * has already set to 0, so a missing entry would fail when its null is unboxed.
	 */
	HashMap<UUID, Integer> wheatScore			= new HashMap<UUID, Integer>();
	HashMap<UUID, Integer> melonScore       	= new HashMap<UUID, Integer>();
	HashMap<UUID, Integer> pumpkinScore     	= new HashMap<UUID, Integer>();
	HashMap<UUID, Integer> carrotScore      	= new HashMap<UUID, Integer>();
	HashMap<UUID, Integer> potatoScore     	 	= new HashMap<UUID, Integer>();
	HashMap<UUID, Integer> beetrootScore    	= new HashMap<UUID, Integer>(); 
	HashMap<UUID, Integer> sugarCaneScore   	= new HashMap<UUID, Integer>();
	/**
	 * Weighted total per player, written by pointsTotal and read for every comparison and message.
	 */
	HashMap<UUID, Integer> finalPoints	    	= new HashMap<UUID, Integer>();
	/**
	 * Index of the player's score in the ascending sorted score array; 0 is the lowest.
	 */
	HashMap<UUID, Integer> leaderboardPosition	= new HashMap<UUID, Integer>();
	
	int[] scoreList;
	
	/**
	 * Shared recursion counters holding the next amount to test; each is back at 1 whenever its
	 * crop method returns.
	 */
	int wheatNumber     		= 1;
	int melonNumber				= 1;
	int pumpkinNumber			= 1;
	int carrotNumber			= 1;
	int potatoNumber			= 1;
	int beetrootNumber			= 1;
	int scNumber				= 1;
	
	public void calculatePoints() {
		List<Player> farmers = returnList.returnFarmers();
		// Every score is zeroed before any counting, because the crop methods add to the existing
		// entry.
		for(Player p : farmers){
			wheatScore.put(p.getUniqueId() 		, 0);
			melonScore.put(p.getUniqueId()		, 0);
			pumpkinScore.put(p.getUniqueId()	, 0);
			carrotScore.put(p.getUniqueId()		, 0);
			potatoScore.put(p.getUniqueId()		, 0);
			beetrootScore.put(p.getUniqueId()	, 0);
			sugarCaneScore.put(p.getUniqueId()	, 0);
		}
		System.out.println("All player scores have been set to 0");
		for(Player p : farmers){
			wheatCalc(p);
			melonCalc(p);
			pumpkinCalc(p);
			carrotCalc(p);
			potatoCalc(p);
			beetrootCalc(p);
			sugarCaneCalc(p);
		}
		for(Player p : farmers){
			// Totals are computed only after all seven crops are counted for every player.
			pointsTotal(p);
		}
		playerListFactoring();
	}
	
	public void wheatCalc(Player p){
		// Counts the wheat by asking for one more item on each recursive call until the inventory
		// falls short; with 3 wheat, the checks for 1, 2 and 3 pass and the check for 4 fails, so
		// wheatNumber - 1 = 3 is stored.
		if(p.getInventory().containsAtLeast(new ItemStack(Material.WHEAT), wheatNumber)){
			wheatNumber++;
			wheatCalc(p);
		}
		else {
			// Removes every wheat stack once it has been counted, and seeds as well, though seeds
			// add no points.
			p.getInventory().remove(Material.WHEAT);
			p.getInventory().remove(Material.WHEAT_SEEDS);
			wheatScore.put(p.getUniqueId(), wheatScore.get(p.getUniqueId()) + wheatNumber - 1);
			p.sendMessage("You had " + wheatScore.get(p.getUniqueId()) + " pieces of Wheat.");
			// Reset so the next player's count starts from 1 instead of continuing from this
			// player's total.
			wheatNumber = 1;
		}
	}
	public void melonCalc(Player p){
		// Same counting as wheat, applied to melon slices; seeds are removed but not counted.
		if(p.getInventory().containsAtLeast(new ItemStack(Material.MELON_SLICE), melonNumber)){
			melonNumber++;
			melonCalc(p);
		}
		else {
			p.getInventory().remove(Material.MELON_SEEDS);
			p.getInventory().remove(Material.MELON_SLICE);
			melonScore.put(p.getUniqueId(), melonScore.get(p.getUniqueId()) + melonNumber - 1);
			p.sendMessage("You had " + melonScore.get(p.getUniqueId()) + " Melon slices.");
			melonNumber = 1;
		}
	}
	public void pumpkinCalc(Player p){
		// Counts whole pumpkins by the same incrementing check and clears pumpkins and their
		// seeds.
		if(p.getInventory().containsAtLeast(new ItemStack(Material.PUMPKIN), pumpkinNumber)){
			pumpkinNumber++;
			pumpkinCalc(p);
		}
		else {
			p.getInventory().remove(Material.PUMPKIN);
			p.getInventory().remove(Material.PUMPKIN_SEEDS);
			pumpkinScore.put(p.getUniqueId(), pumpkinScore.get(p.getUniqueId()) + pumpkinNumber - 1);
			p.sendMessage("You had " + pumpkinScore.get(p.getUniqueId()) + " Pumpkins.");
			pumpkinNumber = 1;
		}
	}
	public void carrotCalc(Player p){
		// Carrots are counted the same way; only the carrot item itself is removed.
		if(p.getInventory().containsAtLeast(new ItemStack(Material.CARROT), carrotNumber)){
			carrotNumber++;
			carrotCalc(p);
		}
		else { 
			p.getInventory().remove(Material.CARROT);
			carrotScore.put(p.getUniqueId(), carrotScore.get(p.getUniqueId()) + carrotNumber - 1);
			p.sendMessage("You had " + carrotScore.get(p.getUniqueId()) + " Carrots.");
			carrotNumber = 1;
		}
	}
	public void potatoCalc(Player p){
		// Potatoes are counted the same way; poisonous potatoes are removed as well but add
		// nothing to the count.
		if(p.getInventory().containsAtLeast(new ItemStack(Material.POTATO), potatoNumber)){
			potatoNumber++;
			potatoCalc(p);
		}
		else {
			p.getInventory().remove(Material.POTATO);
			p.getInventory().remove(Material.POISONOUS_POTATO);
			potatoScore.put(p.getUniqueId(), potatoScore.get(p.getUniqueId()) + potatoNumber - 1);
			p.sendMessage("You had " + potatoScore.get(p.getUniqueId()) + " Potatoes.");
			potatoNumber = 1;
		}
	}
	public void beetrootCalc(Player p){
		// Beetroots are counted the same way; their seeds are removed but not scored.
		if(p.getInventory().containsAtLeast(new ItemStack(Material.BEETROOT), beetrootNumber)){
			beetrootNumber++;
			beetrootCalc(p);
		}
		else {
			p.getInventory().remove(Material.BEETROOT);
			p.getInventory().remove(Material.BEETROOT_SEEDS);
			beetrootScore.put(p.getUniqueId(), beetrootScore.get(p.getUniqueId()) + beetrootNumber - 1);
			p.sendMessage("You had " + beetrootScore.get(p.getUniqueId()) + " Beetroots.");
			beetrootNumber = 1;
		}
	}
	public void sugarCaneCalc(Player p){
		// Sugar cane is counted the same way, and only the cane itself is removed.
		if(p.getInventory().containsAtLeast(new ItemStack(Material.SUGAR_CANE), scNumber)){
			scNumber++;
			sugarCaneCalc(p);
		}
		else { 
			p.getInventory().remove(Material.SUGAR_CANE);
			sugarCaneScore.put(p.getUniqueId(), sugarCaneScore.get(p.getUniqueId()) + scNumber - 1);
			p.sendMessage("You had " + sugarCaneScore.get(p.getUniqueId()) + " Sugar canes.");
			scNumber = 1;
		}
	}
	/**
	 * General points definitions, style and information
	 * -Wheat 	 = 6 points
	 * -Melon 	 = 3 points
	 * -Pumpkin  = 8 points
	 * -Carrot 	 = 5 points
	 * -Potato 	 = 4 points
	 * -Beetroot = 3 points
	 * -Sugarcane= 6 points
	 */
	public void pointsTotal(Player p){
		// Each count is multiplied by its crop weight; for example 3 wheat and 2 pumpkins give 3*6
		// + 2*8 = 34 points.
		int wheatPoints 	 = (wheatScore.get(p.getUniqueId()) 	*	(6));
		int melonPoints 	 = (melonScore.get(p.getUniqueId()) 	*	(3));
		int pumpkinPoints	 = (pumpkinScore.get(p.getUniqueId()) 	*	(8));
		int carrotPoints	 = (carrotScore.get(p.getUniqueId()) 	*	(5));
		int potatoPoints	 = (potatoScore.get(p.getUniqueId())	*	(4));
		int beetrootPoints	 = (beetrootScore.get(p.getUniqueId())	*	(3));
		int sugarCanePoints	 = (sugarCaneScore.get(p.getUniqueId()) * 	(6));
		int points 			 = (wheatPoints  + melonPoints  + pumpkinPoints  + carrotPoints +
							    potatoPoints + beetrootPoints + sugarCanePoints);
		finalPoints.put(p.getUniqueId(), points);
	}
	
	public void playerListFactoring() {
		List<Player> farmers = returnList.returnFarmers();
		// Farmer counts of 0 or 1 only print to the console, and counts above 4 match no branch,
		// so neither case sends any ranking.
		int listSize = farmers.size();
		if (listSize	 == 0){
			System.out.println("Error. No players registered as farmers.");
		}
		else if(listSize == 1){
			System.out.println("Error. Minimum two players required.");
		}
		else if(listSize == 2){
			Player player1 = farmers.get(0);
			Player player2 = farmers.get(1);
			// The > and < comparisons unbox both Integers, so they compare the numeric scores.
			if (finalPoints.get(player1.getUniqueId()) > finalPoints.get(player2.getUniqueId())){
				for (Player p : farmers){
					p.sendMessage("Congratulations: " + player1.getName() + " is the winner with " +
								   finalPoints.get(player1.getUniqueId()) + " points!");
					p.sendMessage("Second place went to: " + player2.getName() + " with " + finalPoints.get(player2.getUniqueId()) +
								   " points!");
				}
			} else
			if (finalPoints.get(player1.getUniqueId()) < finalPoints.get(player2.getUniqueId())){
				for (Player p : farmers){
					p.sendMessage("Congratulations: " + player2.getName() + " is the winner with " +
								    finalPoints.get(player2.getUniqueId()) + " points!");
					p.sendMessage("Second place went to: " + player1.getName() + " with " + finalPoints.get(player1.getUniqueId()) +
								    " points!");
				}
			}
			else
			if (finalPoints.get(player1.getUniqueId()).intValue() == finalPoints.get(player2.getUniqueId()).intValue()){
				for (Player p : farmers){
					p.sendMessage("Congratulations: " + player1.getName() + " and " + player2.getName() + ", it was a tie with " +
								   finalPoints.get(player1.getUniqueId()) + " points!");
				}
			}
		}
		else if(listSize == 3){
			Player player1 = farmers.get(0);
			Player player2 = farmers.get(1);
			Player player3 = farmers.get(2);
			// Scores are collected in farmer order and then sorted ascending, so index 0 holds the
			// lowest score and the last index the highest.
			int[] scoreList = new int[] {
							  finalPoints.get(player1.getUniqueId()), 
							  finalPoints.get(player2.getUniqueId()),
							  finalPoints.get(player3.getUniqueId())};
			Arrays.sort(scoreList);
			// Every position is stored before any check method reads leaderboardPosition.
			for(Player p : farmers) {
				leaderboarding(p, scoreList);
			}
			// Each player's placement is announced to everyone, in farmer-list order rather than
			// in rank order.
			for (Player p : farmers) {
				checkLast(p, farmers);
				checkThird(p, farmers);
				checkSecond(p, farmers);
				checkFirst(p, farmers);
			}
		}
		else if(listSize == 4){
			Player player1 = farmers.get(0);
			Player player2 = farmers.get(1);
			Player player3 = farmers.get(2);
			Player player4 = farmers.get(3);
			int[] scoreList = new int[] {
								finalPoints.get(player1.getUniqueId()),
								finalPoints.get(player2.getUniqueId()),
					   			finalPoints.get(player3.getUniqueId()),
					    		finalPoints.get(player4.getUniqueId())};
			Arrays.sort(scoreList);
			for(Player p : farmers){
				leaderboarding(p, scoreList);
			}
			for (Player p : farmers) {
				checkLast(p, farmers);
				checkThird(p, farmers);
				checkSecond(p, farmers);
				checkFirst(p, farmers);
			}
		}
		// The end-of-game step runs for every list size, including the error cases.
		GameEndInit launch = new GameEndInit();
		launch.endGameInit();
	}
	/**
	 * Stores the player's index in the ascending scores. Tied players share the highest index of
	 * their score: with scores 10, 20 and 20, both players on 20 get index 2, first place.
	 */
	public void leaderboarding(Player p, int[] scoreList) {
		// Scanning down from the top means the first match found is the highest index holding the
		// player's score; the loop always stops, because the array was built from these same
		// totals.
		int index = scoreList.length - 1;
		int targetValue = scoreList[index];
		// Position is the last index in the sorted list holding the player's score
		while (finalPoints.get(p.getUniqueId()) != targetValue) {
			index--;
			targetValue = scoreList[index];
		}
		leaderboardPosition.put(p.getUniqueId(), index);
	}
	public void checkLast(Player player, List<Player> farmers) {
		// Index 0 means Last for both three and four players; with scores 10, 10 and 20, the two
		// low players both get index 1, so nobody is announced as Last.
		if (leaderboardPosition.get(player.getUniqueId()) == 0) {
			for (Player playerList : farmers) {
				playerList.sendMessage(player.getName() + " got Last place with " + finalPoints.get(player.getUniqueId()) + " points!");
			}
			return;
		}
	}
	public void checkThird(Player player, List<Player> farmers) {
			// Third place only exists with four players; with three, this console line is printed
			// once for each player.
			if(farmers.size() == 4){
				if (leaderboardPosition.get(player.getUniqueId()) == 1) {
					for (Player playerList : farmers) {
						playerList.sendMessage(player.getName() + " got Third place with " + finalPoints.get(player.getUniqueId()) + " points!");
					}
					return;
				}
			}else
				System.out.println("No third place calculation as there are only 3 players!");
	}
	public void checkSecond(Player player, List<Player> farmers) {
		if(farmers.size() == 4){
			// With four players Second is index 2, and with three it is index 1.
			if (leaderboardPosition.get(player.getUniqueId()) == 2) {
				for (Player playerList : farmers) {
					playerList.sendMessage(player.getName() + " got Second place with " + finalPoints.get(player.getUniqueId()) + " points!");
				}
				return;
			}
		}else
				if(farmers.size() == 3){
					if (leaderboardPosition.get(player.getUniqueId()) == 1) {
						for (Player playerList : farmers) {
							playerList.sendMessage(player.getName() + " got Second place with " + finalPoints.get(player.getUniqueId()) + " points!");
						}
						return;
					}
				}
	}
	public void checkFirst(Player player, List<Player> farmers) {
		if(farmers.size() == 4){
			// With four players First is index 3, and with three it is index 2, so every player
			// tied on the top score is announced as First.
			if (leaderboardPosition.get(player.getUniqueId()) == 3) {
				for (Player playerList : farmers) {
					playerList.sendMessage(player.getName() + " got First place with " + finalPoints.get(player.getUniqueId()) + " points!");
				}
				return;
			}
		}else
				if(farmers.size() == 3){
					if (leaderboardPosition.get(player.getUniqueId()) == 2){
						for (Player playerList : farmers){
							playerList.sendMessage(player.getName() + " got First place with " + finalPoints.get(player.getUniqueId()) + " points!");
						}
					return;
					}
				}
	}
}
