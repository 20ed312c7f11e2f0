// Stand-in for the Bukkit API: runs delayed tasks once their delay in ticks (20 a second) has passed.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
	private long ticks;

	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		tasks.put(task, ticks + delay);
	}

	/** Lets the ticks pass and runs the tasks that came due, on the calling thread. */
	public void advance(long passed) {
		ticks += passed;
		List<Runnable> due = new ArrayList<>();
		tasks.entrySet().removeIf(task -> task.getValue() <= ticks && due.add(task.getKey()));
		due.forEach(Runnable::run);
	}
}
