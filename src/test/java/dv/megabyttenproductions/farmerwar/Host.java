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

	public final Server server;
	private final PrintStream console = System.out;
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

	public Host(Path worlds, String... actions) {
		System.setOut(new PrintStream(printed, true));
		server = new Server(worlds.toFile());
		run(actions);
	}

	public void run(String... actions) {
		for (String action : actions) {
			server.run(action);
		}
	}

	public String printed() {
		return printed.toString();
	}

	public List<String> told(String name) {
		return server.getPlayer(name).messages;
	}

	public String look(String name) {
		return server.getPlayer(name).toString();
	}

	@Override
	public void close() {
		server.stop();
		System.setOut(console);
	}
}
