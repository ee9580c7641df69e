package com.igexin.push.task;

import java.util.concurrent.TimeUnit;

public abstract class DelayedTask extends
		com.igexin.base.core.task.BaseTask {
	long deadline;
	
	public DelayedTask(long delay) {		
		this(0L, delay);
	}
	
	/**
	 * Example: when 1000 ms ago and delay 5000 gives deadline 4000; a when plus delay already past
	 * gives a negative deadline.
	 */
	public DelayedTask(long when, long delay) {
		super(5);
		// without a start time the delay is used as is, otherwise it counts from "when"
		deadline = when <= 0 ? delay : when - System.currentTimeMillis() + delay;
		//schedule the task after "deadline" milliseconds
		schedule(deadline, TimeUnit.MILLISECONDS);
	}
	
	@Override
	public final void run() {
		super.run();
		execute();
	}
	
	abstract protected void execute();
	
	@Override
	protected void onEnd(){};	
}
