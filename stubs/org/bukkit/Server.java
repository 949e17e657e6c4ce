// Stand-in for the Minecraft server behind the Bukkit API: its worlds, players, plugin loading and scheduler, and
// a console that reads host actions, one a line, from standard input (see README.md).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

	// what the server calls in a plugin: an exception is printed and the server goes on
	public interface Action {
		void run() throws Exception;
	}

	static final CommandSender CONSOLE = new CommandSender() {
	};

	private final File worldContainer;
	private final List<World> worlds = new ArrayList<>();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();

	// starts the server with its default world and enables the plugins on its class path
	public Server(File worldContainer) {
		this.worldContainer = worldContainer;
		Bukkit.server = this;
		new WorldCreator("world").createWorld();
		safely(() -> pluginManager.loadPlugins(this));
	}

	public static void safely(Action action) {
		try {
			action.run();
		} catch (InvocationTargetException e) {
			e.getCause().printStackTrace();
		} catch (Exception | Error e) {
			e.printStackTrace();
		}
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public World getWorld(String name) {
		// Names are matched exactly here, while Bukkit looks worlds up by name without regard to
		// case.
		for (World world : worlds) {
			if (world.getName().equals(name)) {
				return world;
			}
		}
		return null;
	}

	public List<World> getWorlds() {
		return new ArrayList<>(worlds);
	}

	World createWorld(WorldCreator creator) {
		World world = getWorld(creator.name);
		if (world == null) {
			File folder = new File(worldContainer, creator.name);
			folder.mkdirs();
			world = new World(creator, folder);
			worlds.add(world);
		}
		return world;
	}

	// a world that still holds players is not unloaded
	public boolean unloadWorld(World world, boolean save) {
		// The save flag is ignored here, whereas Bukkit saves the world before unloading it when
		// the flag is true.
		return world.getPlayers().isEmpty() && worlds.remove(world);
	}

	public Player getPlayer(String name) {
		// Only an exact name finds a player here, while Bukkit's getPlayer also matches regardless
		// of case and by the start of an online player's name.
		return players.get(name);
	}

	public void broadcastMessage(String message) {
		for (Player p : players.values()) {
			p.sendMessage(message);
		}
	}

	public void stop() {
		// Only the plugins are disabled here, while a Bukkit server's shutdown also saves the
		// worlds and disconnects the players.
		pluginManager.disablePlugins();
	}

	// carries out one host action
	public void run(String line) {
		String[] words = line.trim().split("\\s+");
		if (words.length > 1 && words[1].startsWith("/")) {
			command(getPlayer(words[0]), Arrays.copyOfRange(words, 1, words.length));
			return;
		}
		if (words[0].startsWith("/")) {
			command(CONSOLE, words);
			return;
		}
		Player p = words.length > 1 ? getPlayer(words[1]) : null;
		switch (words[0]) {
		case "join" -> players.put(words[1], new Player(words[1], worlds.get(0).getSpawnLocation()));
		case "tab" -> {
			String[] args = words.length > 3 ? Arrays.copyOfRange(words, 3, words.length) : new String[] { "" };
			Command command = pluginManager.getCommand(words[2]);
			safely(() -> System.out.println(command.tabComplete(p, words[2], args)));
		}
		case "wait" -> scheduler.tick(20 * Integer.parseInt(words[1]));
		case "move" -> p.teleport(new Location(p.getWorld(), Double.parseDouble(words[2]), Double.parseDouble(words[3]),
				Double.parseDouble(words[4])));
		case "gamemode" -> p.setGameMode(GameMode.valueOf(words[2].toUpperCase()));
		case "give" -> p.getInventory().addItem(new ItemStack(Material.valueOf(words[2].toUpperCase()), Integer.parseInt(words[3])));
		case "drop" -> new Item(p.getLocation());
		case "break" -> {
			BlockBreakEvent event = new BlockBreakEvent(p);
			pluginManager.callEvent(event);
			System.out.println("BlockBreakEvent cancelled: " + event.isCancelled());
		}
		case "hunger" -> {
			FoodLevelChangeEvent event = new FoodLevelChangeEvent(p, p.getFoodLevel() - 1);
			pluginManager.callEvent(event);
			if (!event.isCancelled()) {
				p.setFoodLevel(event.getFoodLevel());
			}
			System.out.println("FoodLevelChangeEvent cancelled: " + event.isCancelled());
		}
		case "die" -> {
			pluginManager.callEvent(new PlayerDeathEvent(p));
			p.setHealth(20);
			p.teleport(worlds.get(0).getSpawnLocation());
		}
		case "quit" -> {
			pluginManager.callEvent(new PlayerQuitEvent(p));
			p.remove();
			players.remove(words[1]);
		}
		case "look" -> System.out.println(p);
		case "" -> {
		}
		default -> System.out.println("Unknown action: " + line);
		}
	}

	private void command(CommandSender sender, String[] words) {
		String label = words[0].substring(1);
		Command command = pluginManager.getCommand(label);
		if (command == null) {
			System.out.println("Unknown command: " + label);
		} else {
			safely(() -> command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length)));
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("target/worlds"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			String action = line;
			safely(() -> server.run(action));
		}
		server.stop();
	}
}
