package valsarex.hello;

/**
 * Receives start and stop of the safe cycle. It offers no way to unregister.
 */
public interface SafeCycleRegistrar {

    void registerCycleListener(SafeCycleListener listener);

    /**
     * A listener for safe cycle events.
     */
    interface SafeCycleListener {

        void onStarted();

        void onStopped();
    }
}
