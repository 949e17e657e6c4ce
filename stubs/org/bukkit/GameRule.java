// Stand-in for the Bukkit API of a Minecraft server: the game rules that a world keeps.
package org.bukkit;

public final class GameRule<T> {

	public static final GameRule<Boolean> DO_DAYLIGHT_CYCLE = new GameRule<>("doDaylightCycle");
	public static final GameRule<Integer> RANDOM_TICK_SPEED = new GameRule<>("randomTickSpeed");

	private final String name;

	private GameRule(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
