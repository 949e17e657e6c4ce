package dv.dvproductions.farmerwar.commands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class FarmerWarTabComplete implements TabCompleter {

	// the subcommands that /farmerwar help lists
	String[] subcommands = {"help", "join", "leave", "howtoplay", "points"};

	@Override
	public List<String> onTabComplete(CommandSender sender, Command cmd, String alias, String [] args) {

		List<String> completions = new ArrayList<String>();

		// only the first argument is completed, with the subcommands that begin with what has been typed
		if (args.length == 1) {
			for (String subcommand : subcommands) {
				if (subcommand.startsWith(args[0].toLowerCase())) {
					completions.add(subcommand);
				}
			}
		}
		return completions;
	}
}
