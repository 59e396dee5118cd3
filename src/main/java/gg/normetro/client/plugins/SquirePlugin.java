/*
 * Base class for a plug-in whose work is split into tasks. On start it records the start time, has
 * the injected TaskManager build one instance of each class returned by tasks(), then calls the
 * subclass's onStart. On each GameTick it asks the manager to run the tasks, and on shutdown it
 * calls only onStop. The start time and the paint flag are kept for other code to read.
 */
package gg.normetro.client.plugins;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskManager;

import java.time.Instant;

import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.Plugin;

public abstract class SquirePlugin extends Plugin
{
	// injected before the subclass's fields, so that its overlay finds the manager
	@Inject
	private TaskManager manager;

	private Instant started;

	private boolean paintDisabled;

	@Override
	protected void startUp()
	{
		started = Instant.now();
		// tasks() is read again on every start, and createTasks clears the old list first, so a
		// restart doesn't double the tasks.
		manager.createTasks(tasks());
		onStart();
	}

	@Override
	protected void shutDown()
	{
		// Stopping leaves the tasks and the start time as they are; the next start replaces both.
		onStop();
	}

	@Subscribe
	public void onGameTick(GameTick event)
	{
		manager.runTasks();
	}

	public TaskManager getManager()
	{
		return manager;
	}

	public Instant getStarted()
	{
		return started;
	}

	public boolean isPaintDisabled()
	{
		return paintDisabled;
	}

	public void setPaintDisabled(boolean value)
	{
		paintDisabled = value;
	}

	protected abstract void onStart();

	protected abstract void onStop();

	protected abstract Class<?>[] tasks();
}
