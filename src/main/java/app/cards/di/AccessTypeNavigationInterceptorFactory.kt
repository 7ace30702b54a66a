/*
 * Creates AccessTypeNavigationInterceptor from a Provider of the access-type store.
 */
package app.cards.di

import app.access2.AccessTypeStore
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Dagger Factory for [AccessTypeNavigationInterceptor].
 */
class AccessTypeNavigationInterceptorFactory(
    private val accessTypeRepository: Provider<AccessTypeStore>
) : Factory<AccessTypeNavigationInterceptor> {

    /**
     * Each get call fetches the store from its provider and builds a new interceptor.
     */
    override fun get(): AccessTypeNavigationInterceptor = newInstance(
        accessTypeRepository.get()
    )

    companion object {
        @JvmStatic
        fun newInstance(accessTypeRepository: AccessTypeStore): AccessTypeNavigationInterceptor =
            AccessTypeNavigationInterceptor(accessTypeRepository)

        // create only wraps the provider, so the store is not fetched until get.
        @JvmStatic
        fun create(
            accessTypeRepository: Provider<AccessTypeStore>
        ): AccessTypeNavigationInterceptorFactory =
            AccessTypeNavigationInterceptorFactory(
                accessTypeRepository
            )
    }
}
