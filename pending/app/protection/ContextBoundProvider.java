/*
 * Each get() call builds a new EmulatorDetector from the Context the delegate provider currently
 * supplies. Nothing is cached between calls.
 */
package app.protection;

import android.content.Context;

public final class ContextBoundProvider implements javax.inject.Provider {
    public final javax.inject.Provider contextProvider;

    public ContextBoundProvider(javax.inject.Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        return new EmulatorDetector((Context) contextProvider.get());
    }
}
