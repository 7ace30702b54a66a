/*
 * Dagger-style factory that builds ProductNavigationMapper from providers of its two
 * collaborators. create wraps the providers, and get resolves them and delegates to newInstance,
 * which calls the constructor directly.
 */
package app.navigation.productmatrix

import annotations.MethodMarker
import app.navigation2.NavigationFinder
import app.navigation2.OfferNavigationInterpreter
import javax.inject.Provider
import dagger.internal.Factory

class ProductNavigationMapperFactory(
    private val offerNavigationInterpreter: Provider<OfferNavigationInterpreter>,
    private val navigationFinder: Provider<NavigationFinder>
) : Factory<ProductNavigationMapper> {

    /**
     * Both providers are read on every call, so each get returns a new mapper.
     */
    override fun get(): ProductNavigationMapper =
        newInstance(offerNavigationInterpreter.get(), navigationFinder.get())

    companion object {

        @JvmStatic
        @MethodMarker
        fun create(
            offerNavigationInterpreter: Provider<OfferNavigationInterpreter>,
            navigationFinder: Provider<NavigationFinder>
        ): ProductNavigationMapperFactory =
            ProductNavigationMapperFactory(offerNavigationInterpreter, navigationFinder)

        // Lets callers that already hold both collaborators build a mapper without providers.
        @JvmStatic
        @MethodMarker
        fun newInstance(
            offerNavigationInterpreter: OfferNavigationInterpreter,
            navigationFinder: NavigationFinder
        ): ProductNavigationMapper =
            ProductNavigationMapper(offerNavigationInterpreter, navigationFinder)
    }
}
