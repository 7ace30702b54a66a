/*
 * Dagger factory that builds a new OapAuthorizeDeepLinkResolver on each get, reading
 * DeepLinkIntentKeys from its provider at that moment rather than at construction. create wraps a
 * provider in a factory, while newResolver builds a resolver from keys already obtained.
 */
package app.deeplink.oap

import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory
import com.calnono.one.domain.common.navigation.DeepLinkIntentKeys

class OapAuthorizeDeepLinkResolverFactory(
    private val deepLinkIntentKeysProvider: Provider<DeepLinkIntentKeys>
) : Factory<OapAuthorizeDeepLinkResolver> {
    override fun get(): OapAuthorizeDeepLinkResolver = newResolver(deepLinkIntentKeysProvider.get())

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            deepLinkIntentKeys: Provider<DeepLinkIntentKeys>
        ) = OapAuthorizeDeepLinkResolverFactory(deepLinkIntentKeys)

        @JvmStatic
        @MethodMarker
        fun newResolver(deepLinkIntentKeys: DeepLinkIntentKeys) = OapAuthorizeDeepLinkResolver(deepLinkIntentKeys)
    }
}
