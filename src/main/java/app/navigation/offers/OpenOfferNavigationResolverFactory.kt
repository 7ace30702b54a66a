/*
 * A Dagger factory for OpenOfferNavigationResolverFactory. It keeps Providers for the navigator
 * and ZenveVelManager and resolves them only when get is called.
 */
package app.navigation.offers

import dagger.internal.Factory
import javax.inject.Provider
import app.navigation.internal.InternalNavigator
import quatanex.ZenveVelManager

class OpenOfferNavigationModule(
    private val navigationRepository: Provider<InternalNavigator>,
    private val zenveVelInterpreter: Provider<ZenveVelManager>,
) : Factory<OpenOfferNavigationResolverFactory> {

    /**
     * Each call fetches fresh values from both providers and builds a new resolver.
     */
    override fun get(): OpenOfferNavigationResolverFactory =
        provideResolver(navigationRepository.get(), zenveVelInterpreter.get())

    companion object {
        // The static create and provideResolver let generated code build the factory or the
        // resolver without an instance.
        @JvmStatic
        fun create(
            navigationRepository: Provider<InternalNavigator>,
            zenveVelInterpreter: Provider<ZenveVelManager>,
        ): OpenOfferNavigationModule =
            OpenOfferNavigationModule(navigationRepository, zenveVelInterpreter)

        @JvmStatic
        fun provideResolver(
            navigationRepository: InternalNavigator,
            zenveVelInterpreter: ZenveVelManager,
        ): OpenOfferNavigationResolverFactory =
            OpenOfferNavigationResolverFactory(navigationRepository, zenveVelInterpreter)
    }
}
