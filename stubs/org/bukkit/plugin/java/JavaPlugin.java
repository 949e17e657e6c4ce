// Stand-in for the Bukkit API of a Minecraft server: the base of a plugin's main class.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

	private String name;
	private Server server;
	private final Map<String, Command> commands = new HashMap<>();

	// called by the server once, before onEnable, with what plugin.yml declares
	public void init(String name, Server server, Set<String> commands) {
		this.name = name;
		this.server = server;
		for (String command : commands) {
			this.commands.put(command, new Command(command));
		}
	}

	public String getName() {
		return name;
	}

	public Server getServer() {
		return server;
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
