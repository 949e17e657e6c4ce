// Stand-in for the Bukkit API of a Minecraft server: the game modes a player can be in.
package org.bukkit;

public enum GameMode {
	SURVIVAL, CREATIVE
}
