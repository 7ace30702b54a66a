package navigation.providers

import dagger.internal.Factory
import navigation.providers.NavigationProvider.NavigationProviderImpl

/**
 * Acts as the Dagger factory for NavigationProviderImpl. create returns this single object. get
 * and newInstance build a new NavigationProviderImpl on every call.
 */
object NavigationProviderFactory : Factory<NavigationProviderImpl> {
    @JvmStatic
    fun create(): NavigationProviderFactory {
        return this
    }

    @JvmStatic
    fun newInstance(): NavigationProviderImpl {
        return NavigationProviderImpl()
    }

    override fun get(): NavigationProviderImpl {
        return newInstance()
    }
}
