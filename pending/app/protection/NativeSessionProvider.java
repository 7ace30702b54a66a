/*
 * Injection provider that returns a new DebuggerDetector on every get(). It combines the
 * NativeManager and the RaspConfig from its two providers.
 */
package app.protection;

import javax.inject.Provider;
import app.rasp.detection.RaspConfig;
import com.braladex.android.rasp.internal.nat.NativeManager;

public final class NativeSessionProvider implements Provider {
    public final Provider nativeManagerProvider;
    public final Provider sessionProvider;

    public NativeSessionProvider(final Provider nativeManagerProvider, final Provider sessionProvider) {
        this.nativeManagerProvider = nativeManagerProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public final Object get() {
        // The manager is fetched first but passed second, because the DebuggerDetector constructor
        // takes the config before the manager. A binding of the wrong type fails on the cast.
        final NativeManager manager = (NativeManager)this.nativeManagerProvider.get();
        final RaspConfig config = (RaspConfig)this.sessionProvider.get();
        return new DebuggerDetector(config, manager);
    }
}
