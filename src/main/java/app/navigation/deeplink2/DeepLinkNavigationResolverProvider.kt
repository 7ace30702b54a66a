/*
 * Dagger factory that builds a new DeepLinkNavigationResolverImpl on each get, reading the intent
 * keys from its Provider at that moment.
 */
package app.navigation.deeplink2

import app.navigation.deeplink2.DeepLinkNavigationContract.DeepLinkNavigationResolverImpl
import com.calnono.one.domain.common.navigation.DeepLinkIntentKeys
import dagger.internal.Factory
import javax.inject.Provider

class DeepLinkNavigationResolverProvider(
    private val deepLinkIntentKeys: Provider<DeepLinkIntentKeys>
) : Factory<DeepLinkNavigationResolverImpl> {

    companion object {
        @JvmStatic
        fun createProvider(deepLinkIntentKeys: Provider<DeepLinkIntentKeys>) =
            DeepLinkNavigationResolverProvider(deepLinkIntentKeys)

        /**
         * Builds the resolver from keys already in hand; get goes through this same path after
         * reading the Provider.
         */
        @JvmStatic
        fun provideResolver(deepLinkIntentKeys: DeepLinkIntentKeys) =
            DeepLinkNavigationResolverImpl(deepLinkIntentKeys)
    }

    override fun get(): DeepLinkNavigationResolverImpl =
        provideResolver(deepLinkIntentKeys.get())
}
