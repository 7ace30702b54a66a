/*
 * Relays text messages and status events to one NativeCallback held by a lazily created shared
 * instance. Callers fetch it with getInstance, register the callback with setListener, and then
 * call sendMessage or sendEvent to forward to it when one is set. Each call also rewrites the
 * shared static counter and guard ints.
 */
package app.util5;

import app.nativebridge.NativeCallback;

public final class Notifier {
    private static Notifier instance;

    private static int counter = 1;
    private static int guard = 0;

    /**
     * This is a single slot: setListener replaces any earlier callback, and passing null clears it
     * so later sends do nothing.
     */
    private NativeCallback listener;

    private Notifier() {
    }

    public static Notifier getInstance() {
        int current = guard;
        int next = (current & 51) + (current | 51);
        counter = next % 128;
        if ((next % 2) == 0) {
            throw null;
        }
        // The instance is created on the first call and reused afterwards; the constructor is
        // private, so this is the only way to obtain one.
        if (instance == null) {
            instance = new Notifier();
        }
        Notifier notifier = instance;
        int after = guard;
        counter = ((after ^ 29) + ((after & 29) << 1)) % 128;
        return notifier;
    }

    public final void setListener(NativeCallback nativeCallback) {
        int current = counter;
        int next = (current ^ 33) + ((current & 33) << 1);
        int reduced = next % 128;
        guard = reduced;
        int parity = next % 2;
        listener = nativeCallback;
        if (parity != 0) {
            throw null;
        }
        int after = (reduced ^ 61) + ((reduced & 61) << 1);
        counter = after % 128;
        if ((after % 2) == 0) {
            throw null;
        }
    }

    public final void sendMessage(String str) {
        int current = guard;
        int next = ((current | 51) << 1) - (current ^ 51);
        counter = next % 128;
        if ((next % 2) == 0) {
            throw null;
        }
        NativeCallback nativeCallback = listener;
        // With no listener registered, the message is dropped without error.
        if (nativeCallback != null) {
            nativeCallback.onMessage(str);
        }
        int after = counter;
        int sum = (after & 41) + (after | 41);
        guard = sum % 128;
        if ((sum % 2) != 0) {
            throw null;
        }
    }

    public final void sendEvent(int i, int i2, String str) {
        int current = counter;
        int next = ((current | 91) << 1) - (current ^ 91);
        guard = next % 128;
        if ((next % 2) != 0) {
            NativeCallback nativeCallback = listener;
            int trap = 23 / 0;
            if (nativeCallback != null) {
                listener.onStatus(i, i2, str);
                guard = (counter + 75) % 128;
            }
        } else if (listener != null) {
            // Passes the two ints and the string unchanged to onStatus, and only when a listener
            // is set.
            listener.onStatus(i, i2, str);
            guard = (counter + 75) % 128;
        }
        counter = (guard + 75) % 128;
    }
}
