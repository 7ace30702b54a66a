/*
 * Builds a new SharedPreferenceStore on each get() call from the Context supplied by the upstream
 * provider.
 */
package app.protection;

import android.content.Context;

import javax.inject.Provider;

public final class ContextProvider5 implements Provider {
    public final Provider provider;
    public ContextProvider5(Provider provider) { this.provider = provider; }
    @Override
    public Object get() {
        return new SharedPreferenceStore((Context) provider.get());
    }
}
