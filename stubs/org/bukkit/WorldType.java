// Stand-in for the Bukkit API of a Minecraft server: how a world is generated.
package org.bukkit;

public enum WorldType {
	NORMAL, FLAT
}
