// Stand-in for the Bukkit API of a Minecraft server: loads the plugins, keeps their listeners and fires events.
package org.bukkit.plugin;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {

	private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
	private final List<Listener> listeners = new ArrayList<>();

	/**
	 * Reads each plugin.yml on the class path and enables its main class. Each plugin gets a class loader of its own
	 * that loads its classes anew, as a server does, so a plugin's static state lives as long as its server; the
	 * Bukkit API is shared.
	 */
	public void loadPlugins(Server server) throws Exception {
		ClassLoader parent = getClass().getClassLoader();
		for (URL yml : Collections.list(parent.getResources("plugin.yml"))) {
			Map<String, Object> description;
			try (InputStream in = yml.openStream()) {
				description = new Yaml().load(in);
			}
			String folder = yml.toString().substring(0, yml.toString().length() - "plugin.yml".length());
			ClassLoader loader = new URLClassLoader(new URL[] { new URL(folder) }, parent) {
				@Override
				protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
					synchronized (getClassLoadingLock(name)) {
						Class<?> loaded = findLoadedClass(name);
						if (loaded == null && !name.startsWith("org.bukkit.")) {
							try {
								loaded = findClass(name);
							} catch (ClassNotFoundException e) {
								// not the plugin's own class
							}
						}
						return loaded != null ? loaded : super.loadClass(name, resolve);
					}
				}
			};
			JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor()
					.newInstance();
			@SuppressWarnings("unchecked")
			Map<String, Object> commands = (Map<String, Object>) description.get("commands");
			plugin.init((String) description.get("name"), server, commands.keySet());
			plugins.put(plugin.getName(), plugin);
			Server.safely(plugin::onEnable);
		}
	}

	public void disablePlugins() {
		for (JavaPlugin plugin : plugins.values()) {
			Server.safely(plugin::onDisable);
			Bukkit.getScheduler().cancelTasks(plugin);
		}
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	public Command getCommand(String name) {
		for (JavaPlugin plugin : plugins.values()) {
			if (plugin.getCommand(name) != null) {
				return plugin.getCommand(name);
			}
		}
		return null;
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	// calls every @EventHandler method that takes an event of this type
	public void callEvent(Event event) {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
						&& method.getParameterTypes()[0].isInstance(event)) {
					Server.safely(() -> method.invoke(listener, event));
				}
			}
		}
	}
}
