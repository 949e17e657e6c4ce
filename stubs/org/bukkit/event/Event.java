// Stand-in for the Bukkit API of a Minecraft server: an event that the server fires to the plugins' listeners.
package org.bukkit.event;

public class Event {

	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
