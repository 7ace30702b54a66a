/*
 * Keeps a process-wide, synchronized list of broadcast receivers and calls their onReceive
 * directly, not through the Android broadcast system, when a refresh is announced.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * The receivers told when the cached data should be loaded again (each repository registers one).
 */
public final class CacheNotifications {

	public static final String ACTION_REFRESH = "eu.pelravex.android.finance.repository.CACHE_REFRESH";

	private static final List<BroadcastReceiver> receivers = new ArrayList<BroadcastReceiver>();

	private CacheNotifications() {
	}

	public static synchronized void register(BroadcastReceiver receiver) {
		// Duplicates are skipped, so a receiver registered twice is still called only once per
		// refresh.
		if (!receivers.contains(receiver)) {
			receivers.add(receiver);
		}
	}

	public static synchronized void unregister(BroadcastReceiver receiver) {
		receivers.remove(receiver);
	}

	public static void notifyRefresh(Context context) {
		List<BroadcastReceiver> copy;
		// The list is copied under the lock and the receivers are called outside it, so a receiver
		// that registers or unregisters while being called does not disturb the loop.
		synchronized (CacheNotifications.class) {
			copy = new ArrayList<BroadcastReceiver>(receivers);
		}
		Intent intent = new Intent(ACTION_REFRESH);
		for (BroadcastReceiver receiver : copy) {
			receiver.onReceive(context, intent);
		}
	}
}
