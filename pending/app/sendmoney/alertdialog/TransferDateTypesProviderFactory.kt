/*
 * Builds TransferDateTypesProvider instances from three injected providers. get resolves each
 * provider at call time and passes the results to newInstance, so every call yields a new provider
 * object. create only wraps the three providers in a factory and resolves nothing.
 */
package app.sendmoney.alertdialog

import javax.inject.Provider
import annotations.MethodMarker
import app.config.SettingsStore
import app.qrcode.validation.SendMoneyAccountValidator
import dagger.internal.Factory
import transferconfig.TransferFormConfig

class TransferDateTypesProviderFactory(
  private val sendMoneyConfigProvider: Provider<TransferFormConfig>,
  private val staticAppConfigProvider: Provider<SettingsStore>,
  private val originAccountRegularTransferValidatorProvider: Provider<SendMoneyAccountValidator>
) : Factory<TransferDateTypesProvider> {
  /**
   * Providers are resolved in constructor order: config, settings, then validator.
   */
  override fun get(): TransferDateTypesProvider =
      newInstance(sendMoneyConfigProvider.get(), staticAppConfigProvider.get(),
      originAccountRegularTransferValidatorProvider.get())

  companion object {
    @JvmStatic
    @MethodMarker
    fun create(sendMoneyConfigProvider: Provider<TransferFormConfig>,
        staticAppConfigProvider: Provider<SettingsStore>,
        originAccountRegularTransferValidatorProvider: Provider<SendMoneyAccountValidator>):
        TransferDateTypesProviderFactory = TransferDateTypesProviderFactory(sendMoneyConfigProvider,
        staticAppConfigProvider, originAccountRegularTransferValidatorProvider)

    // Unlike create, this is not @JvmStatic, so Java callers reach it through the Companion
    // instance. It passes the resolved dependencies straight to the constructor in the same order.
    @MethodMarker
    fun newInstance(sendMoneyConfig: TransferFormConfig, staticAppConfig: SettingsStore,
        originAccountRegularTransferValidator: SendMoneyAccountValidator):
        TransferDateTypesProvider = TransferDateTypesProvider(sendMoneyConfig, staticAppConfig,
        originAccountRegularTransferValidator)
  }
}
