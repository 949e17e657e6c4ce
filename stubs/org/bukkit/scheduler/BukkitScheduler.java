// Stand-in for the Bukkit API of a Minecraft server: runs the plugins' repeating tasks as the server ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

	private final List<BukkitTask> tasks = new ArrayList<>();
	private long currentTick;
	private int lastId;

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		return schedule(plugin, task, delay, period).id;
	}

	// a task scheduled with delay 0 runs at the next tick
	BukkitTask schedule(Plugin plugin, Runnable task, long delay, long period) {
		BukkitTask scheduled = new BukkitTask(++lastId, plugin, task, currentTick + delay, period);
		tasks.add(scheduled);
		return scheduled;
	}

	public void cancelTask(int id) {
		tasks.removeIf(t -> t.id == id);
	}

	public void cancelTasks(Plugin plugin) {
		tasks.removeIf(t -> t.plugin == plugin);
	}

	// runs the given number of ticks at once; a task may schedule or cancel others while it runs
	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			currentTick++;
			for (BukkitTask t : new ArrayList<>(tasks)) {
				if (tasks.contains(t) && t.nextRun <= currentTick) {
					t.nextRun = currentTick + t.period;
					Server.safely(t.task::run);
				}
			}
		}
	}
}
