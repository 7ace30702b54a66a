/*
 * A retained fragment that owns a TaskScheduler and keeps the scheduler's action ids across state
 * saves. newInstance finds or creates the fragment by a tag-derived name and sets the delay on
 * every call, including on a fragment that already existed. The scheduler is tied to a
 * DestroyDispatcher that fires when the fragment is destroyed. The ids are written to and read
 * from the bundle under one shared key.
 */
package eu.pelravex.vas.tasks;

import app.collections3.Lists;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import fragments.FragmentFinder;

import eu.pelravex.android.lifecycle.DestroyDispatcher;
import eu.pelravex.vas.fragment2.RetainFragment;

import java.util.ArrayList;
import java.util.List;

import app.collect.Factory;

import scheduling.TaskScheduler;

public class DelayedTaskExecutor extends RetainFragment {
	private static final Factory<DelayedTaskExecutor, Void> FACTORY = arg -> create(arg);

	private final DestroyDispatcher actions = new DestroyDispatcher();
	private final TaskScheduler scheduler = new TaskScheduler(actions);

	public static DelayedTaskExecutor newInstance(FragmentManager fragmentManager, String tag, int delay) {
		// The name is the prefix plus the tag, e.g. tag "main" gives "DelayedTaskExecutormain", so
		// each tag has its own fragment.
		DelayedTaskExecutor result = FragmentFinder.findOrCreate(fragmentManager, "DelayedTaskExecutor" + tag, FACTORY);
		result.scheduler.setDelay(delay);
		return result;
	}

	private static DelayedTaskExecutor create(Void v) {
		return new DelayedTaskExecutor();
	}

	@Override
	protected void onRetainCreate(Bundle savedInstanceState) {
		ArrayList<Integer> scheduledAction = savedInstanceState.getIntegerArrayList("DelayedTaskExecutor.SCHEDULED_ACTIONS");
		if (scheduledAction != null) {
			scheduler.onRestoreInstanceState(scheduledAction);
		}
	}

	public TaskScheduler getScheduler() {
		return scheduler;
	}

	@Override
	public void onDestroy() {
		actions.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		List<Integer> actionIds = scheduler.onSaveInstanceState();
		// Nothing is written when the scheduler returns null, and restore then also finds null and
		// skips.
		if (actionIds != null) {
			outState.putIntegerArrayList("DelayedTaskExecutor.SCHEDULED_ACTIONS", Lists.toArrayList(actionIds));
		}
	}
}
