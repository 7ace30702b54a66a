/*
 * Forwards onDestroy to registered listeners in registration order; being a listener itself, it
 * can be chained onto another notifier.
 */
package eu.pelravex.android.lifecycle;

import java.util.ArrayList;
import java.util.List;

/**
 * Domyślna implementacja daisy-chaina dla {@link DestroyNotifier}
 */
public class DestroyDispatcher implements DestroyNotifier, DestroyNotifier.DestroyListener {
	private List<DestroyListener> listeners = new ArrayList<>();

	@Override
	public void onDestroy() {
		for (DestroyListener listener : listeners) {
			listener.onDestroy();
		}
	}

	@Override
	public void registerOnDestroyListener(DestroyListener listener) {
		// A listener added twice is called twice, and one remove drops only one occurrence.
		listeners.add(listener);
	}

	@Override
	public void unregisterOnDestroyListener(DestroyListener listener) {
		listeners.remove(listener);
	}
}
