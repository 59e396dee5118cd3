/*
 * Holds one plug-in's task instances and runs them in list order on each tick. The first task
 * whose run() returns true ends the pass, and its TaskDesc name becomes the current task. If no
 * task returns true, the current task stays "Idle".
 */
package gg.normetro.client.plugins.fw;

import com.google.inject.Inject;
import com.google.inject.Injector;

import java.util.ArrayList;
import java.util.List;

public class TaskManager
{
	private static final String IDLE = "Idle";

	private final Injector injector;

	private final List<Task> tasks = new ArrayList<>();

	private String currentTask = IDLE;

	@Inject
	public TaskManager(Injector injector)
	{
		this.injector = injector;
	}

	public void createTasks(Class<?>[] taskClasses)
	{
		tasks.clear();
		for (Class<?> taskClass : taskClasses)
		{
			// Each class is built by Guice, so a task can take injected constructor arguments; a
			// class that isn't a Task fails the cast.
			tasks.add((Task) injector.getInstance(taskClass));
		}
	}

	public void runTasks()
	{
		currentTask = IDLE;
		for (Task task : tasks)
		{
			if (task.run())
			{
				// Every task that can act must carry TaskDesc, or getAnnotation gives null here.
				currentTask = task.getClass().getAnnotation(TaskDesc.class).name();
				return;
			}
		}
	}

	public String getCurrentTask()
	{
		return currentTask;
	}
}
