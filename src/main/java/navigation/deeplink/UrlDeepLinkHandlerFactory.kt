/*
 * Stateless singleton factory: getInstance returns the object itself, and get builds a new
 * UrlDeepLinkHandler on each call.
 */
package navigation.deeplink

import annotations.MethodMarker
import dagger.internal.Factory

public object UrlDeepLinkHandlerFactory : Factory<UrlDeepLinkHandler> {
    override fun get(): UrlDeepLinkHandler {
        return newInstance()
    }

    @MethodMarker
    @JvmStatic
    public fun getInstance(): UrlDeepLinkHandlerFactory = this

    @MethodMarker
    @JvmStatic
    public fun newInstance(): UrlDeepLinkHandler = UrlDeepLinkHandler()
}
