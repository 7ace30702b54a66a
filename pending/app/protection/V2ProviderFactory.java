/*
 * Provider that builds a new ThreatReporter on each get. It takes an EventStore from
 * channelProvider, a ScheduledTaskRunner from dialogHelper2Provider and a ReportBuilder from
 * signatureDbProvider, in that constructor order. Any other type from a provider makes the cast
 * throw ClassCastException.
 */
package app.protection;

import javax.inject.Provider;

import org.jetbrains.annotations.NotNull;

public final class V2ProviderFactory implements Provider {
    @NotNull
    public final Provider channelProvider;
    @NotNull
    public final Provider dialogHelper2Provider;
    @NotNull
    public final Provider signatureDbProvider;

    public V2ProviderFactory(@NotNull Provider channelProvider, @NotNull Provider dialogHelper2Provider, @NotNull Provider signatureDbProvider) {
        super();
        this.channelProvider = channelProvider;
        this.dialogHelper2Provider = dialogHelper2Provider;
        this.signatureDbProvider = signatureDbProvider;
    }

    @Override
    @NotNull
    public Object get() {
        return new ThreatReporter(
                (EventStore) this.channelProvider.get(),
                (ScheduledTaskRunner) this.dialogHelper2Provider.get(),
                (ReportBuilder) this.signatureDbProvider.get()
        );
    }
}
