// Stand-in for the Bukkit API of a Minecraft server: a holder of @EventHandler methods.
package org.bukkit.event;

public interface Listener {
}
