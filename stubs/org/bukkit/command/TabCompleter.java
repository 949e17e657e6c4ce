// Stand-in for the Bukkit API of a Minecraft server: what completes the arguments of a plugin's command.
package org.bukkit.command;

import java.util.List;

public interface TabCompleter {

	List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args);
}
