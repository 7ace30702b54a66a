/*
 * Builds TransferStepsProvider instances for Dagger from a Provider of SettingsStore. Each get()
 * reads the provider once and builds a new TransferStepsProvider. The static helpers create either
 * the factory itself or a provider from a SettingsStore that is already resolved.
 */
package transfer.setup

import annotations.MethodMarker
import app.config.SettingsStore
import javax.inject.Provider
import dagger.internal.Factory

class TransferStepsProviderFactory(
    private val staticAppConfigProvider: Provider<SettingsStore>
) : Factory<TransferStepsProvider> {
    override fun get(): TransferStepsProvider {
        return createTransferStepsProvider(staticAppConfigProvider.get())
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(staticAppConfig: Provider<SettingsStore>): TransferStepsProviderFactory {
            return TransferStepsProviderFactory(staticAppConfig)
        }

        @JvmStatic
        @MethodMarker
        fun createTransferStepsProvider(staticAppConfig: SettingsStore): TransferStepsProvider {
            return TransferStepsProvider(staticAppConfig)
        }
    }
}
