/*
 * Implements SafeCycleNotifier on top of a SafeCycleRegistrar by wrapping each listener and
 * registering the wrapper with the registrar. The local list is used only to find wrappers again
 * on unregister. Unregistering does not remove the wrapper from the registrar; it only switches
 * the wrapper off so that later notifications are dropped.
 */
package valsarex.hello;

import eu.pelravex.android.lifecycle.SafeCycleNotifier;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SafeCycleListenerRegistry implements SafeCycleNotifier {

    /**
     * Holds one wrapper per registration, so registering the same listener twice gives two
     * entries.
     */
    private List<SafeCycleListenerWrapper> listeners = new ArrayList<>();
    private SafeCycleRegistrar registrar;

    public SafeCycleListenerRegistry(SafeCycleRegistrar registrar) {
        this.registrar = registrar;
    }

    /**
     * The wrapper is passed on immediately. With an immediate registrar, onSafeCycleStarted can
     * therefore fire before this method returns.
     */
    @Override
    public void registerListener(SafeCycleNotifier.SafeCycleListener listener) {
        SafeCycleListenerWrapper wrapper = new SafeCycleListenerWrapper(listener);
        listeners.add(wrapper);
        registrar.registerCycleListener(wrapper);
    }

    /**
     * Matches by identity and removes only the first match. A listener registered twice keeps
     * receiving events through its second wrapper, and an unknown listener is ignored.
     */
    @Override
    public void unregisterListener(SafeCycleNotifier.SafeCycleListener listener) {
        Iterator<SafeCycleListenerWrapper> i = listeners.iterator();
        while (i.hasNext()) {
            SafeCycleListenerWrapper l = i.next();
            if (l.listener == listener) {
                // Deactivated before removal because the registrar still holds this wrapper and
                // may call it later.
                l.active = false;
                i.remove();
                break;
            }
        }
    }

    /**
     * Stays registered with the registrar for good; the active flag decides whether calls reach
     * the wrapped listener.
     */
    private static class SafeCycleListenerWrapper implements SafeCycleRegistrar.SafeCycleListener {
        boolean active = true;
        final SafeCycleNotifier.SafeCycleListener listener;

        public SafeCycleListenerWrapper(SafeCycleNotifier.SafeCycleListener listener) {
            this.listener = listener;
        }

        @Override
        public void onStarted() {
            if (active) {
                listener.onSafeCycleStarted();
            }
        }

        @Override
        public void onStopped() {
            if (active) {
                listener.onSafeCycleStopped();
            }
        }
    }
}
