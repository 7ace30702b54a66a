/*
 * Dependency-injection provider that resolves a Context from the wrapped provider and builds a new
 * PackageScanner on each get call.
 */
package app.protection;

import android.content.Context;

public final class ContextBinder implements javax.inject.Provider {
    public final javax.inject.Provider contextProvider;

    public ContextBinder(javax.inject.Provider ctx) {
        this.contextProvider = ctx;
    }

    @Override
    public final Object get() {
        javax.inject.Provider ctx = this.contextProvider;
        return new PackageScanner((Context) ctx.get());
    }
}
