package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Work queued for the end of the application's startup sequence. runAll runs the queued tasks in
 * order, once each (nothing in the tree queues one yet).
 */
public final class StartupTasks {

	private static final List<Runnable> tasks = new ArrayList<Runnable>();

	private StartupTasks() {
	}

	public static void runAll() {
		List<Runnable> pending;
		synchronized (StartupTasks.class) {
			pending = new ArrayList<Runnable>(tasks);
			tasks.clear();
		}
		for (Runnable task : pending) {
			task.run();
		}
	}
}
