/*
 * Provider that builds a new RaspCallStateMonitor on each get. It pulls, in order, a Context,
 * AudioStateReader, AudioCaptureDetector, CellularMonitor and AppState from its five providers.
 * The field names do not describe these types; for example, storageProvider supplies the
 * AudioStateReader. Each provider must yield the type cast at its position, or get throws
 * ClassCastException.
 */
package app.protection;

import android.content.Context;

import javax.inject.Provider;

import org.jetbrains.annotations.NotNull;

public final class U4ProviderFactory implements Provider {
    @NotNull
    public final Provider contextProvider;
    @NotNull
    public final Provider storageProvider;
    @NotNull
    public final Provider pagerProvider;
    @NotNull
    public final Provider callLogProvider;
    @NotNull
    public final Provider iapValidatorProvider;

    public U4ProviderFactory(@NotNull Provider contextProvider, @NotNull Provider storageProvider, @NotNull Provider pagerProvider, @NotNull Provider callLogProvider, @NotNull Provider iapValidatorProvider) {
        super();
        this.contextProvider = contextProvider;
        this.storageProvider = storageProvider;
        this.pagerProvider = pagerProvider;
        this.callLogProvider = callLogProvider;
        this.iapValidatorProvider = iapValidatorProvider;
    }

    @Override
    @NotNull
    public Object get() {
        return new RaspCallStateMonitor(
                (Context) this.contextProvider.get(),
                (AudioStateReader) this.storageProvider.get(),
                (AudioCaptureDetector) this.pagerProvider.get(),
                (CellularMonitor) this.callLogProvider.get(),
                (AppState) this.iapValidatorProvider.get()
        );
    }
}
