package app.protection;

import android.content.Context;

public final class BindingProvider implements L20.a_2 {
    public final L20.a_2 contextProvider;

    public BindingProvider(L20.a_2 ctx) {
        this.contextProvider = ctx;
    }

    /**
     * Creates a new EventDispatcher from the supplied context on every get().
     */
    @Override
    public final Object get() {
        L20.a_2 ctx = this.contextProvider;
        return new EventDispatcher((Context) ctx.get());
    }
}
