/*
 * Builds SendMoneyFeatureNavigationHandler for Dagger through its Factory interface. create only
 * stores the six providers. get pulls a value from each provider and passes them to newInstance,
 * so every call constructs a new handler. All six arguments are passed by position, so their order
 * here must stay aligned with the handler's constructor.
 */
package sendmoney.navigation.handlers

import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.navigation.ScreenProvider
import app.config.SettingsStore
import dagger.internal.Factory
import app.featureflag.FeatureFlagReader
import javax.inject.Provider
import app.resources5.LocalizedStrings
import transferconfig.TransferFormConfig

public class SendMoneyFeatureNavigationHandlerFactory(
  private val stringLoader: Provider<LocalizedStrings>,
  private val coreFragmentProvider: Provider<ScreenProvider>,
  private val staticFeatureFlags: Provider<FeatureFlagReader>,
  private val sendMoneyConfig: Provider<TransferFormConfig>,
  private val staticAppConfig: Provider<SettingsStore>,
  private val globalNavigator: Provider<NavigationCommands>,
) : Factory<SendMoneyFeatureNavigationHandler> {
  /**
   * Each Provider is resolved when get runs, not when the factory is built, so the handler
   * receives whatever the providers return at that moment.
   */
  override fun `get`(): SendMoneyFeatureNavigationHandler = newInstance(
      stringLoader.`get`(),
      coreFragmentProvider.`get`(),
      staticFeatureFlags.`get`(),
      sendMoneyConfig.`get`(),
      staticAppConfig.`get`(),
      globalNavigator.`get`(),
  )

  public companion object {
    @JvmStatic
    public fun create(
      stringLoader: Provider<LocalizedStrings>,
      coreFragmentProvider: Provider<ScreenProvider>,
      staticFeatureFlags: Provider<FeatureFlagReader>,
      sendMoneyConfig: Provider<TransferFormConfig>,
      staticAppConfig: Provider<SettingsStore>,
      globalNavigator: Provider<NavigationCommands>,
    ): SendMoneyFeatureNavigationHandlerFactory = SendMoneyFeatureNavigationHandlerFactory(
        stringLoader,
        coreFragmentProvider,
        staticFeatureFlags,
        sendMoneyConfig,
        staticAppConfig,
        globalNavigator,
    )

    // A plain constructor call with no providers involved, usable to build a handler from
    // dependencies that are already resolved.
    @JvmStatic
    public fun newInstance(
      stringLoader: LocalizedStrings,
      coreFragmentProvider: ScreenProvider,
      staticFeatureFlags: FeatureFlagReader,
      sendMoneyConfig: TransferFormConfig,
      staticAppConfig: SettingsStore,
      globalNavigator: NavigationCommands,
    ): SendMoneyFeatureNavigationHandler = SendMoneyFeatureNavigationHandler(
        stringLoader,
        coreFragmentProvider,
        staticFeatureFlags,
        sendMoneyConfig,
        staticAppConfig,
        globalNavigator,
    )
  }
}
