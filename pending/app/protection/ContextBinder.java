package app.protection;

import android.content.Context;

public final class ContextBinder implements L20.a_2 {
    public final L20.a_2 contextProvider;

    public ContextBinder(L20.a_2 ctx) {
        this.contextProvider = ctx;
    }

    /**
     * Creates a new PackageScanner from the supplied context on every get().
     */
    @Override
    public final Object get() {
        L20.a_2 ctx = this.contextProvider;
        return new PackageScanner((Context) ctx.get());
    }
}
