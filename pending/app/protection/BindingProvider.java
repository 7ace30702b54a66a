/*
 * Dependency-injection provider that resolves a Context from the wrapped provider and builds a new
 * EventDispatcher on each get call.
 */
package app.protection;

import android.content.Context;

public final class BindingProvider implements javax.inject.Provider {
    public final javax.inject.Provider contextProvider;

    public BindingProvider(javax.inject.Provider ctx) {
        this.contextProvider = ctx;
    }

    @Override
    public final Object get() {
        javax.inject.Provider ctx = this.contextProvider;
        return new EventDispatcher((Context) ctx.get());
    }
}
