/*
 * Produces DeepLinkViewHandler from a keys provider. get resolves the provider and calls
 * newInstance, while create only wraps a provider into a new factory.
 */
package navigation.deeplink

import annotations.MethodMarker
import com.calnono.one.domain.common.navigation.DeepLinkIntentKeys
import dagger.internal.Factory
import javax.inject.Provider

public class DeepLinkViewHandlerFactory(
    private val deepLinkIntentKeys: Provider<DeepLinkIntentKeys>,
) : Factory<DeepLinkViewHandler> {
    /**
     * A new handler is built on every call, and the provider is resolved again each time.
     */
    override fun get(): DeepLinkViewHandler {
        return newInstance(deepLinkIntentKeys.get())
    }

    public companion object {
        @MethodMarker
        @JvmStatic
        public fun create(deepLinkIntentKeys: Provider<DeepLinkIntentKeys>): DeepLinkViewHandlerFactory = DeepLinkViewHandlerFactory(deepLinkIntentKeys)

        @MethodMarker
        @JvmStatic
        public fun newInstance(deepLinkIntentKeys: DeepLinkIntentKeys): DeepLinkViewHandler = DeepLinkViewHandler(deepLinkIntentKeys)
    }
}
