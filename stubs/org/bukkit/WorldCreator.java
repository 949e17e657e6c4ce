// Stand-in for the Bukkit API of a Minecraft server: the settings a world is created with.
package org.bukkit;

public class WorldCreator {

	final String name;
	WorldType type = WorldType.NORMAL;
	boolean generateStructures = true;

	public WorldCreator(String name) {
		this.name = name;
	}

	public WorldCreator type(WorldType type) {
		this.type = type;
		return this;
	}

	public WorldCreator generateStructures(boolean generateStructures) {
		this.generateStructures = generateStructures;
		return this;
	}

	// creates the world, or returns the loaded one of that name
	public World createWorld() {
		return Bukkit.getServer().createWorld(this);
	}
}
