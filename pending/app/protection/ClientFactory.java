/*
 * Provider that builds a new VerifyAppsChecker on every get(), from a Context and a ThreadManager
 * that each come from their own raw provider.
 */
package app.protection;

import android.content.Context;

import javax.inject.Provider;

public final class ClientFactory implements Provider {
    public final Provider contextProvider;
    public final Provider threadManagerProvider;

    public ClientFactory(Provider contextProvider, Provider threadManagerProvider) {
        this.contextProvider = contextProvider;
        this.threadManagerProvider = threadManagerProvider;
    }

    @Override
    public Object get() {
        // The casts run at call time, so a provider that returns the wrong type fails here with
        // ClassCastException.
        return new VerifyAppsChecker(
                (Context) this.contextProvider.get(),
                (ThreadManager) this.threadManagerProvider.get()
        );
    }
}
