/*
 * A singleton factory for the dependency-free decorator. get and createInstance build a new
 * decorator on every call, while create returns this object itself.
 */
package poland.mybusiness.home

import dagger.internal.Factory

object WebViewNavigationOptionDecoratorFactory :
    Factory<WebViewNavigationOptionDecorator> {
    override fun get(): WebViewNavigationOptionDecorator {
        return createInstance()
    }

    @JvmStatic
    fun create(): WebViewNavigationOptionDecoratorFactory {
        return this
    }

    @JvmStatic
    fun createInstance(): WebViewNavigationOptionDecorator {
        return WebViewNavigationOptionDecorator()
    }
}
