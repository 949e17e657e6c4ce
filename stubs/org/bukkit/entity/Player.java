// Stand-in for the Bukkit API of a Minecraft server: a connected player. What it is told is printed as
// "[NAME] text" and kept in messages.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends Entity implements CommandSender {

	public final List<String> messages = new ArrayList<>();
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private double health = 20;
	private int food = 20;
	private float saturation = 5;
	private float exhaustion;
	private int experience;
	private GameMode gameMode = GameMode.SURVIVAL;
	private boolean invulnerable;

	public Player(String name, Location location) {
		super(location);
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	// the same name gives the same UUID, as on a server in offline mode
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}

	// runs a command as if the player had typed it
	public boolean performCommand(String command) {
		Bukkit.getServer().run(name + " /" + command);
		return true;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		this.health = health;
	}

	public int getFoodLevel() {
		return food;
	}

	public void setFoodLevel(int food) {
		this.food = food;
	}

	public float getSaturation() {
		return saturation;
	}

	public void setSaturation(float saturation) {
		this.saturation = saturation;
	}

	public void setExhaustion(float exhaustion) {
		this.exhaustion = exhaustion;
	}

	public int getTotalExperience() {
		return experience;
	}

	public void setTotalExperience(int experience) {
		this.experience = experience;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public void setInvulnerable(boolean invulnerable) {
		this.invulnerable = invulnerable;
	}

	// the player's state, as the console's look prints it
	@Override
	public String toString() {
		return name + " in " + getLocation() + ", health " + health + ", food " + food + ", saturation " + saturation
				+ ", experience " + experience + ", " + gameMode + ", invulnerable " + invulnerable + ", " + inventory;
	}
}
