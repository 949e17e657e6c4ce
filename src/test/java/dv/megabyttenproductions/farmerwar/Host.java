package dv.megabyttenproductions.farmerwar;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Server;

/**
 * The stand-in server with the plugin loaded from plugin.yml, its worlds in a folder of the test's own, fed host
 * actions as the README's start command reads them. What it prints is kept.
 */
public class Host implements AutoCloseable {

	public static final String[] FOUR = { "a", "b", "c", "d" };

	public final Server server;
	private final PrintStream console = System.out;
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

	public Host(Path worlds, String... actions) {
		System.setOut(new PrintStream(printed, true));
		server = new Server(worlds.toFile());
		run(actions);
	}

	// carries out the actions and returns what they printed
	public String run(String... actions) {
		int from = printed.size();
		for (String action : actions) {
			server.run(action);
		}
		return printed.toString().substring(from);
	}

	public String printed() {
		return printed.toString();
	}

	public List<String> told(String name) {
		return server.getPlayer(name).messages;
	}

	// the last messages the player was told
	public List<String> told(String name, int last) {
		List<String> told = told(name);
		return told.subList(told.size() - last, told.size());
	}

	public String look(String name) {
		return server.getPlayer(name).toString();
	}

	// the action for each player, "%s" standing for its name
	public static String[] each(String action, String... names) {
		String[] actions = new String[names.length];
		for (int i = 0; i < names.length; i++) {
			actions[i] = String.format(action, names[i]);
		}
		return actions;
	}

	@Override
	public void close() {
		server.stop();
		System.setOut(console);
	}
}
