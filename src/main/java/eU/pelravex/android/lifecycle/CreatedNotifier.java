package eu.pelravex.android.lifecycle;

/**
 * Interfejs umożliwiający callback po utworzeniu
 */
public interface CreatedNotifier {
	/**
	 * Called when the owner reports that it has been created.
	 */
	interface CreatedListener {
		void onCreated();
	}

	void register(CreatedListener listener);
}
