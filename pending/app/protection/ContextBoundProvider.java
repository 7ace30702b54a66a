package app.protection;

import android.content.Context;

public final class ContextBoundProvider implements L20.a_2 {
    public final L20.a_2 contextProvider;

    public ContextBoundProvider(L20.a_2 contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        // The context provider is read on every call and must yield a Context.
        return new EmulatorDetector((Context) contextProvider.get());
    }
}
