package app.broadcast;

import android.content.Intent;
import android.content.IntentFilter;

import com.dorrebex.android.logic.event.EventListener;

public interface BroadcastRegistry {

	/**
	 * Rejestruje listener na EventSource.
	 *
	 * @param key id listenera zdarzeń
	 * @param listener {@link Intent} listener
	 */
	void register(String key, EventListener<? super Intent> listener, IntentFilter filter);

	/**
	 * Usuwa listener zdarzeń.
	 *
	 * @param key id listenera
	 */
	void unregister(String key);
}
