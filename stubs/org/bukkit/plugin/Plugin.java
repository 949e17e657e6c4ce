// Stand-in for the Bukkit API of a Minecraft server: a loaded plugin.
package org.bukkit.plugin;

public interface Plugin {
}
