package eu.pelravex.android.lifecycle;

/**
 * Powiadamia słuchaczy o rozpoczęciu i zatrzymaniu bezpiecznego cyklu
 */
public interface SafeCycleNotifier {
	/**
	 * PermissionManager buffers results between stopped and started.
	 */
	interface SafeCycleListener {
		void onSafeCycleStarted();
		void onSafeCycleStopped();
	}

	void registerListener(SafeCycleListener listener);

	@SuppressWarnings("unused")
	void unregisterListener(SafeCycleListener listener);
}
