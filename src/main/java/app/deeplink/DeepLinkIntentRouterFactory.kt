/*
 * Dagger-style factory for DeepLinkIntentRouter: it holds one Provider per constructor argument
 * and, on each get, resolves all five and builds a router. The static create and newInstance
 * helpers give Java callers the same construction without needing an instance.
 */
package app.deeplink

import app.config3.DeviceInfo
import app.deeplink2.DeepLinkPayload
import app.deeplink2.DeepLinkRef
import app.deeplink2.Identifier
import app.intent.IntentNavigator
import dagger.internal.Factory
import javax.inject.Provider

class DeepLinkIntentRouterFactory(private val deepLinkIntentProvider: Provider<IntentProvider<DeepLinkRef>>,
                                  private val pushDialogIntentProvider: Provider<IntentProvider<DeepLinkPayload>>,
                                  private val externalUrlIntentProvider: Provider<IntentProvider<Identifier>>,
                                  private val intentManager: Provider<IntentNavigator>,
                                  private val deviceInfoManager: Provider<DeviceInfo>) : Factory<DeepLinkIntentRouter> {

    /**
     * Every call asks each provider again and constructs a fresh router, since the factory itself
     * caches nothing.
     */
    override fun get(): DeepLinkIntentRouter {
        return newInstance(deepLinkIntentProvider.get(),
            pushDialogIntentProvider.get(),
            externalUrlIntentProvider.get(),
            intentManager.get(),
            deviceInfoManager.get())
    }

    companion object {
        /**
         * Wraps the five providers without resolving any of them, so resolution waits until get is
         * called.
         */
        @JvmStatic
        fun create(deepLinkIntentProvider: Provider<IntentProvider<DeepLinkRef>>,
                   pushDialogIntentProvider: Provider<IntentProvider<DeepLinkPayload>>,
                   externalUrlIntentProvider: Provider<IntentProvider<Identifier>>,
                   intentManager: Provider<IntentNavigator>,
                   deviceInfoManager: Provider<DeviceInfo>): DeepLinkIntentRouterFactory {
            return DeepLinkIntentRouterFactory(deepLinkIntentProvider,
                pushDialogIntentProvider,
                externalUrlIntentProvider,
                intentManager,
                deviceInfoManager)
        }

        /**
         * Builds the router directly from already resolved dependencies; get delegates here so
         * construction lives in one place.
         */
        @JvmStatic
        fun newInstance(deepLinkIntentProvider: IntentProvider<DeepLinkRef>,
                        pushDialogIntentProvider: IntentProvider<DeepLinkPayload>,
                        externalUrlIntentProvider: IntentProvider<Identifier>,
                        intentManager: IntentNavigator,
                        deviceInfoManager: DeviceInfo): DeepLinkIntentRouter {
            return DeepLinkIntentRouter(deepLinkIntentProvider,
                pushDialogIntentProvider,
                externalUrlIntentProvider,
                intentManager,
                deviceInfoManager)
        }
    }
}
