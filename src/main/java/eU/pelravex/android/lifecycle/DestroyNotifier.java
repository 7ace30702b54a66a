/*
 * Lets listeners be registered and unregistered for a destroy callback.
 */
package eu.pelravex.android.lifecycle;

/**
 * Interfejs umożliwiający callback przy zniszczeniu
 */
public interface DestroyNotifier {
	interface DestroyListener {
		void onDestroy();
	}

	void registerOnDestroyListener(DestroyListener listener);

	void unregisterOnDestroyListener(DestroyListener listener);
}
