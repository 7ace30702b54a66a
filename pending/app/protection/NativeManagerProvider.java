package app.protection;

import com.braladex.android.rasp.internal.nat.NativeManager;

public final class NativeManagerProvider implements javax.inject.Provider {
    public static final NativeManagerProvider INSTANCE = new NativeManagerProvider();

    /**
     * Returns a fresh NativeManager per call; the shared INSTANCE holds no state.
     */
    @Override
    public final Object get() {
        return new NativeManager();
    }
}
