package gg.normetro.client.plugins.fw;

public abstract class Task {

	private int sleepTicks;

	/** Returns true when the task acted. */
	public abstract boolean run();

	/** The task loop does nothing for that many game ticks. */
	protected void sleep(int ticks) {
		this.sleepTicks = ticks;
	}

	/** The ticks asked for by sleep since the last call. */
	public int takeSleepTicks() {
		int ticks = this.sleepTicks;
		this.sleepTicks = 0;
		return ticks;
	}
}
