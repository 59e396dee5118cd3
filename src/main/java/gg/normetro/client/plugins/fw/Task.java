package gg.normetro.client.plugins.fw;

public abstract class Task
{
	/**
	 * @return true when the task acted this tick
	 */
	public abstract boolean run();
}
