/*
 * Builds TransferSendDateResolver instances from three providers. create forwards to
 * createFactory, which only wraps the providers, so no dependency is resolved until get runs. Each
 * get call resolves all three providers and passes the results to newTransferSendDateResolver, so
 * every call constructs a new resolver.
 */
package transfer.sendDate

import app.config.SettingsStore
import app.qrcode.validation.SendMoneyAccountValidator
import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory
import transferconfig.TransferFormConfig

class TransferSendDateResolverFactory(
        private val staticAppConfigProvider: Provider<SettingsStore>,
        private val originAccountRegularTransferValidatorProvider: Provider<SendMoneyAccountValidator>,
        private val sendMoneyConfigProvider: Provider<TransferFormConfig>,
) : Factory<TransferSendDateResolver> {
    override fun get(): TransferSendDateResolver {
        // Arguments must follow the resolver's constructor order: settings store, account
        // validator, then form config.
        return newTransferSendDateResolver(staticAppConfigProvider.get(), originAccountRegularTransferValidatorProvider.get(), sendMoneyConfigProvider.get())
    }

    companion object {

                @MethodMarker
        fun create(staticAppConfig: Provider<SettingsStore>, originAccountRegularTransferValidator: Provider<SendMoneyAccountValidator>, sendMoneyConfig: Provider<TransferFormConfig>): TransferSendDateResolverFactory {
          return createFactory(staticAppConfig, originAccountRegularTransferValidator, sendMoneyConfig)
        }

                @MethodMarker
        fun createFactory(staticAppConfigProvider: Provider<SettingsStore>, originAccountRegularTransferValidatorProvider: Provider<SendMoneyAccountValidator>, sendMoneyConfigProvider: Provider<TransferFormConfig>): TransferSendDateResolverFactory {
          return TransferSendDateResolverFactory(staticAppConfigProvider, originAccountRegularTransferValidatorProvider, sendMoneyConfigProvider)
        }

                /**
                 * Builds the resolver from already-resolved dependencies without touching
                 * providers; get relies on it so construction stays in one place.
                 */
                @MethodMarker
        fun newTransferSendDateResolver(
            staticAppConfig: SettingsStore,
            originAccountRegularTransferValidator: SendMoneyAccountValidator, sendMoneyConfig: TransferFormConfig): TransferSendDateResolver {
          return TransferSendDateResolver(staticAppConfig, originAccountRegularTransferValidator, sendMoneyConfig)
        }
    }
}
