/*
 * Keeps one LocalBroadcastManager receiver per key and buffers intents until they can be
 * delivered. Each BufferedReceiver holds intents while the registry's enabled flag is true or it
 * has no callback, and delivers them once a safe lifecycle cycle has started and a callback is
 * set. register reattaches the callback to an existing receiver, folds in intents restored from
 * saved state and flushes. Buffers that still hold intents are saved per key and kept in
 * pendingIntents until that key registers again.
 */
package app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.collections3.Lists;
import app.intent.callers.IntentUtils;
import com.dorrebex.android.logic.event.EventListener;
import eu.pelravex.android.lifecycle.DestroyNotifier;
import eu.pelravex.android.lifecycle.SafeCycleNotifier;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.android.lifecycle.StateSaver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Intent receive pattern with listener on localBroadcastManager
 */
public class ReceiverRegistry implements BroadcastRegistry, StateSaver<Map<String, List<Intent>>> {

	private Context context;
	private boolean enabled = true;
	private Map<String, BufferedReceiver> receivers = new HashMap<String, BufferedReceiver>();
	private Map<String, List<Intent>> pendingIntents = new HashMap<String, List<Intent>>(0);

	private final class BufferedReceiver extends BroadcastReceiver {

		EventListener<? super Intent> callback;
		List<Intent> buffered = new LinkedList<Intent>();

		/**
		 * Paused means buffering: this holds before the first safe cycle starts, after a cycle
		 * stops, or once unregister or onDestroy has cleared the callback.
		 */
		private boolean isPaused() {
			return enabled || callback == null;
		}

		public void flush() {
			if (!buffered.isEmpty() && !isPaused()) {
				for (Intent intent : Lists.drainToList(buffered)) {
					onReceive(context, intent);
				}
			}
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			if (isPaused()) {
				buffered.add(intent);
			} else {
				callback.onEvent(intent);
			}
		}
	}

	public ReceiverRegistry(Context context, StateRegistry stateRegistry, String tag) {
		this.context = context;
		stateRegistry.register(tag, this);
	}

	private LocalBroadcastManager broadcastManager() {
		return LocalBroadcastManager.getInstance(context);
	}

	/**
	 * The filter is used only when the key has no receiver yet, so a later register with another
	 * filter keeps the first one. Restored intents are placed before any already buffered ones,
	 * since they were received before the state was saved.
	 */
	private BufferedReceiver getOrCreateReceiver(String key, EventListener<? super Intent> callback, IntentFilter filter) {
		BufferedReceiver receiver = receivers.get(key);
		if (receiver == null) {
			receiver = new BufferedReceiver();
			receivers.put(key, receiver);
			broadcastManager().registerReceiver(receiver, filter);
		}
		receiver.callback = callback;
		List<Intent> pending = pendingIntents.remove(key);
		if (pending != null) {
			receiver.buffered.addAll(0, pending);
		}
		return receiver;
	}

	@Override
	public void register(String key, EventListener<? super Intent> listener, IntentFilter filter) {
		BufferedReceiver receiver = getOrCreateReceiver(key, listener, filter);
		receiver.flush();
	}

	@Override
	public void unregister(String key) {
		// Intents still buffered in the removed receiver are dropped and are no longer part of
		// saved state.
		BufferedReceiver receiver = receivers.remove(key);
		if (receiver != null) {
			receiver.callback = null;
			broadcastManager().unregisterReceiver(receiver);
		}
	}

	/**
	 * Unlike unregister, this leaves callbacks on the receivers and keeps pendingIntents.
	 */
	public void unregisterAll() {
		LocalBroadcastManager manager = broadcastManager();
		for (BufferedReceiver receiver : receivers.values()) {
			manager.unregisterReceiver(receiver);
		}
		receivers.clear();
	}

	public void bindLifecycle(SafeCycleNotifier onSafeCycle, DestroyNotifier onDestroy) {
		LifecycleCallbacks callbacks = new LifecycleCallbacks();
		onSafeCycle.registerListener(callbacks);
		onDestroy.registerOnDestroyListener(callbacks);
	}

	private class LifecycleCallbacks implements SafeCycleNotifier.SafeCycleListener, DestroyNotifier.DestroyListener {

		@Override
		public void onSafeCycleStarted() {
			enabled = false;
			// Iterates over a copy because a callback run during flush may call register or
			// unregister and change the receivers map.
			for (BufferedReceiver receiver : new ArrayList<BufferedReceiver>(receivers.values())) {
				receiver.flush();
			}
		}

		@Override
		public void onSafeCycleStopped() {
			enabled = true;
		}

		@Override
		public void onDestroy() {
			// Receivers stay registered with the manager, so intents arriving after destroy are
			// buffered and can still be saved.
			for (BufferedReceiver receiver : receivers.values()) {
				receiver.callback = null;
			}
		}
	}

	@Override
	public void onRestoreInstanceState(Map<String, List<Intent>> state) {
		pendingIntents = state;
		for (List<Intent> intents : pendingIntents.values()) {
			for (Intent intent : intents) {
				IntentUtils.withClassLoader(intent);
			}
		}
	}

	@Override
	public Map<String, List<Intent>> onSaveInstanceState() {
		// Only receivers with a non-empty buffer are saved, and the buffer lists themselves go
		// into the map.
		final Map<String, List<Intent>> state = new HashMap<String, List<Intent>>(receivers.size());
		for (Map.Entry<String, BufferedReceiver> entry : receivers.entrySet()) {
			final List<Intent> pending = entry.getValue().buffered;
			if (!pending.isEmpty()) {
				state.put(entry.getKey(), pending);
			}
		}
		return Lists.nullIfEmptyMap(state);
	}
}
