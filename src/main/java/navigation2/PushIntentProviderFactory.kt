/*
 * A Dagger Factory for PushIntentProvider that mirrors its four constructor dependencies as
 * Providers. create only stores the Providers. get resolves all four at call time and hands them
 * to provideIntentProvider, which constructs a new PushIntentProvider. Each get therefore yields a
 * separate instance.
 */
package navigation2

import annotations.MethodMarker
import app.config3.DeviceInfo
import app.deeplink.IntentLauncher
import app.deeplink.IntentProvider
import app.deeplink2.DeepLinkRef
import javax.inject.Provider
import dagger.internal.Factory
import com.calnono.one.pl.pushnotification.services.NotificationDetailsNavigation

class PushIntentProviderFactory(
    private val coreIntentProvider: Provider<IntentLauncher>,
    private val deviceInfoManager: Provider<DeviceInfo>,
    private val deepLinkIntentProvider: Provider<IntentProvider<DeepLinkRef>>,
    private val torlaVioIntentProvider: Provider<IntentProvider<NotificationDetailsNavigation>>,
) : Factory<PushIntentProvider> {

  /**
   * Each get calls every Provider once, in constructor order. The factory itself caches nothing.
   */
  override fun get(): PushIntentProvider {
    return provideIntentProvider(coreIntentProvider.get(), deviceInfoManager.get(),
        deepLinkIntentProvider.get(), torlaVioIntentProvider.get())
  }

  companion object {
    /**
     * A static entry point that only wraps the four Providers; no dependency is resolved here.
     */
    @JvmStatic
    @MethodMarker
    fun create(
      coreIntentProvider: Provider<IntentLauncher>,
      deviceInfoManager: Provider<DeviceInfo>,
      deepLinkIntentProvider: Provider<IntentProvider<DeepLinkRef>>,
      torlaVioIntentProvider: Provider<IntentProvider<NotificationDetailsNavigation>>,
    ): PushIntentProviderFactory {
      return PushIntentProviderFactory(coreIntentProvider, deviceInfoManager, deepLinkIntentProvider,
          torlaVioIntentProvider)
    }

    /**
     * Unlike create, this is not JvmStatic, so Java callers reach it through the Companion object.
     * It does nothing beyond calling the constructor.
     */
    @MethodMarker
    fun provideIntentProvider(
      coreIntentProvider: IntentLauncher,
      deviceInfoManager: DeviceInfo,
      deepLinkIntentProvider: IntentProvider<DeepLinkRef>,
      torlaVioIntentProvider: IntentProvider<NotificationDetailsNavigation>,
    ): PushIntentProvider {
      return PushIntentProvider(coreIntentProvider, deviceInfoManager, deepLinkIntentProvider,
          torlaVioIntentProvider)
    }
  }
}
