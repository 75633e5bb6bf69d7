/*
 * Runs a plug-in as a list of Task objects driven by game ticks. startUp gets each class from
 * tasks() through the injector and orders the tasks by TaskDesc priority. Each tick runs them in
 * that order, adds up the sleep ticks they ask for, and stops early once a blocking task has
 * acted. While sleepTicks is above zero, a tick only counts it down.
 */
package gg.normetro.client.plugins;

import com.google.inject.Inject;
import com.google.inject.Injector;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.util.ArrayList;
import java.util.List;

import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.Plugin;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SquirePlugin extends Plugin {

	private static final Logger log = LoggerFactory.getLogger(SquirePlugin.class);

	private final List<Task> taskList = new ArrayList<>();

	@Inject
	private Injector injector;

	private int sleepTicks;

	protected abstract Class<?>[] tasks();

	protected abstract void onStart();

	protected abstract void onStop();

	private static TaskDesc desc(Task task) {
		return task.getClass().getAnnotation(TaskDesc.class);
	}

	@Override
	protected void startUp() {
		this.taskList.clear();
		for (Class<?> type : tasks()) {
			this.taskList.add((Task) this.injector.getInstance(type));
		}
		// highest priority first; the sort is stable, so equal priorities keep their order in tasks()
		this.taskList.sort((a, b) -> Integer.compare(desc(b).priority(), desc(a).priority()));
		this.sleepTicks = 0;
		onStart();
	}

	@Override
	protected void shutDown() {
		onStop();
	}

	@Subscribe
	public void onGameTick(GameTick gameTick) {
		if (this.sleepTicks > 0) {
			this.sleepTicks--;
			return;
		}
		for (Task task : this.taskList) {
			boolean acted = task.run();
			// Taken even when the task did not act; requests in one tick add up, so asks of 2 and
			// 3 skip the next 5 ticks.
			this.sleepTicks += task.takeSleepTicks();
			if (acted) {
				log.info("Task: {}", desc(task).name());
				if (desc(task).blocking()) {
					return;
				}
			}
		}
	}
}
