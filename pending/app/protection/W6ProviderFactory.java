/*
 * Provider that builds a new NotificationListenerReader on each get. It casts its one provider's
 * value to Context. ComponentGraph passes the module's base provider here.
 */
package app.protection;

import android.content.Context;

import javax.inject.Provider;

import org.jetbrains.annotations.NotNull;

public final class W6ProviderFactory implements Provider {
    @NotNull
    public final Provider apiProvider;

    public W6ProviderFactory(@NotNull Provider apiProvider) {
        super();
        this.apiProvider = apiProvider;
    }

    @Override
    @NotNull
    public Object get() {
        return new NotificationListenerReader((Context) this.apiProvider.get());
    }
}
