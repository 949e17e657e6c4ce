/*
 * Snapshots each player's location, health, total experience, food, saturation, inventory, armor
 * and game mode into static maps keyed by the player's UUID, and reads them back one value at a
 * time. savePlayerData fills every map for a list of players, and each return method looks up the
 * same UUID key, so a player must be saved before being read back. The maps are static, so all
 * instances share one snapshot per player, and a later save overwrites the earlier one.
 */
package dv.megabyttenproductions.farmerwar.playerdata;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;

public class PlayerManager implements Listener {
	
	
	/*
	 * Handles player data. Saves their inventory, health, position, etc...
	 */
	
	List<Player> playerlist;
	public static HashMap<UUID, Location> location = new HashMap<UUID, Location>();
	public static HashMap<UUID, Double> health = new HashMap<UUID, Double>();
	public static HashMap<UUID, Integer> experience = new HashMap<UUID, Integer>();
	public static HashMap<UUID, Integer> food = new HashMap<UUID, Integer>();
	public static HashMap<UUID, Float> saturation = new HashMap<UUID, Float>();
	public static HashMap<UUID, ItemStack[]> inventory = new HashMap<UUID, ItemStack[]>();
	public static HashMap<UUID, ItemStack[]> armor = new HashMap<UUID, ItemStack[]>();
	public static HashMap<UUID, GameMode> gamemode = new HashMap<UUID, GameMode>();
	
	/**
	 * A player listed twice is simply saved twice, with the second write replacing the first in
	 * every map.
	 */
	public void savePlayerData(final List<Player> playersInGame) {
		for (final Player p : playersInGame) {
			saveLocation(p);
			saveHealth(p);
			saveExp(p);
			saveFood(p);
			saveSat(p);
			saveInventory(p);
			saveArmor(p);
			saveGameMode(p);
		}
	}
	
	/*
	 * Save
	 */
	
	public void saveLocation(final Player p) {
		// Only the world and x, y, z are copied, so the stored Location has zero yaw and pitch
		// rather than the player's facing.
		final Location playerLocation = new Location(p.getWorld(), p.getLocation().getX(), p.getLocation().getY(), p.getLocation().getZ());
		location.put(p.getUniqueId(), playerLocation);
	}
	
	public void saveHealth (final Player p) {
		health.put(p.getUniqueId(), p.getHealth());
	}
	
	public void saveExp (final Player p) {
		// Stores the total experience points, not the level or the progress bar.
		experience.put(p.getUniqueId(), p.getTotalExperience());
	}
	
	public void saveFood (final Player p) {
		food.put(p.getUniqueId(), p.getFoodLevel());
	}
	
	public void saveSat (final Player p) {
		saturation.put(p.getUniqueId(), p.getSaturation());
	}
	
	public void saveInventory (final Player p) {
		inventory.put(p.getUniqueId(), p.getInventory().getContents());
	}
	
	public void saveArmor (final Player p) {
		armor.put(p.getUniqueId(), p.getInventory().getArmorContents());
	}
	
	public void saveGameMode (final Player p) {
		gamemode.put(p.getUniqueId(), p.getGameMode());
	}
	
	/*
	 * Return
	 */
	
	public Location returnLocation (final Player p) {
		return location.get(p.getUniqueId());
	}
	
	public double returnHealth(final Player p) {
		// The Double is unboxed to double, so reading a player who was never saved throws
		// NullPointerException. The int and float getters below behave the same way.
		return health.get(p.getUniqueId());
	}
	public int returnExp(final Player p) {
		return experience.get(p.getUniqueId());
	}
	
	public int returnFood(final Player p) {
		return food.get(p.getUniqueId());
	}
	
	public float returnSaturation(final Player p) {
		return saturation.get(p.getUniqueId());
	}
	
	public ItemStack[] returnInventory(final Player p) {
		// An unsaved player gives null here, as do the other object-returning getters.
		return inventory.get(p.getUniqueId());
	}
	
	public ItemStack[] returnArmor(final Player p) {
		return armor.get(p.getUniqueId());
	}
	
	
	public GameMode returnGameMode(final Player p) {
		return gamemode.get(p.getUniqueId());
	}
}
