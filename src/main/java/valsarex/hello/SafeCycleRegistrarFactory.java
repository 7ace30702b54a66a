/*
 * Supplies two ways to obtain a SafeCycleRegistrar: one that reports "started" as soon as a
 * listener registers, and one that forwards registrations to a SafeCycleNotifier through
 * SafeCycleBridge. The class itself is abstract, extending DestroyDispatcher.
 */
package valsarex.hello;

import eu.pelravex.android.lifecycle.DestroyDispatcher;
import eu.pelravex.android.lifecycle.DestroyNotifier;
import eu.pelravex.android.lifecycle.SafeCycleNotifier;

public abstract class SafeCycleRegistrarFactory extends DestroyDispatcher implements SafeCycleRegistrar, DestroyNotifier {

    private static void attachListener(SafeCycleNotifier notifier, SafeCycleListener listener) {
        notifier.registerListener(new SafeCycleBridge(listener));
    }

    /**
     * Each registered listener gets onStarted once, synchronously, and never onStopped.
     */
    public static SafeCycleRegistrar immediateRegistrar() {
        return SafeCycleListener::onStarted;
    }

    /**
     * Every registration wraps the listener in a new SafeCycleBridge on the given notifier.
     */
    public static SafeCycleRegistrar forRegistry(final SafeCycleNotifier notifier) {
        return listener -> attachListener(notifier, listener);
    }
}
