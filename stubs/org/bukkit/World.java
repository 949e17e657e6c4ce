// Stand-in for the Bukkit API of a Minecraft server: a loaded world, its folder, entities and settings.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class World {

	private final WorldCreator creator;
	private final File folder;
	// the live list of the entities in this world, kept by Entity
	public final List<Entity> entities = new ArrayList<>();
	private final Map<GameRule<?>, Object> gameRules = new LinkedHashMap<>();
	private int monsterSpawnLimit = -1;
	private int ticksPerMonsterSpawns = 1;
	private long time;

	World(WorldCreator creator, File folder) {
		this.creator = creator;
		this.folder = folder;
	}

	public String getName() {
		return creator.name;
	}

	public File getWorldFolder() {
		return folder;
	}

	public Location getSpawnLocation() {
		// The spawn is fixed at 0 64 0 in this stub, while Bukkit returns the world's own spawn
		// point.
		return new Location(this, 0, 64, 0);
	}

	public List<Entity> getEntities() {
		return new ArrayList<>(entities);
	}

	public List<Player> getPlayers() {
		List<Player> players = new ArrayList<>();
		for (Entity e : entities) {
			if (e instanceof Player) {
				players.add((Player) e);
			}
		}
		return players;
	}

	public void setMonsterSpawnLimit(int limit) {
		monsterSpawnLimit = limit;
	}

	public void setTicksPerMonsterSpawns(int ticks) {
		ticksPerMonsterSpawns = ticks;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public <T> boolean setGameRule(GameRule<T> rule, T value) {
		// Always true here, unlike Bukkit, which can refuse a value.
		gameRules.put(rule, value);
		return true;
	}

	@Override
	public String toString() {
		return getName() + ": " + creator.type + ", structures " + creator.generateStructures + ", monster spawn limit "
				+ monsterSpawnLimit + ", ticks per monster spawn " + ticksPerMonsterSpawns + ", time " + time + ", " + gameRules;
	}
}
