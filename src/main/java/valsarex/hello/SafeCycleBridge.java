/*
 * Adapts a SafeCycleRegistrar listener so that it can be registered with a SafeCycleNotifier,
 * mapping started and stopped calls one for one.
 */
package valsarex.hello;

import eu.pelravex.android.lifecycle.SafeCycleNotifier;

class SafeCycleBridge implements SafeCycleNotifier.SafeCycleListener {
    /**
     * Package-visible, so the wrapped listener can be reached from inside the package.
     */
    final SafeCycleRegistrar.SafeCycleListener listener;

    SafeCycleBridge(SafeCycleRegistrar.SafeCycleListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSafeCycleStarted() {
        listener.onStarted();
    }

    @Override
    public void onSafeCycleStopped() {
        listener.onStopped();
    }
}
