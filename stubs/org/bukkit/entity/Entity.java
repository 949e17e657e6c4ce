// Stand-in for the Bukkit API of a Minecraft server: something that stands in a world.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {

	private Location location;

	public Entity(Location location) {
		teleport(location);
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Location getLocation() {
		return new Location(getWorld(), location.getX(), location.getY(), location.getZ());
	}

	// moves the entity, into another world too
	public boolean teleport(Location to) {
		if (location != null) {
			remove();
		}
		location = new Location(to.getWorld(), to.getX(), to.getY(), to.getZ());
		to.getWorld().entities.add(this);
		return true;
	}

	// takes the entity out of its world
	public void remove() {
		getWorld().entities.remove(this);
	}
}
