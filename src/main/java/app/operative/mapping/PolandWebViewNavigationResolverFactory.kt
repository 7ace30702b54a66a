/*
 * Builds PolandWebViewNavigationResolver from a GarraTraRepository provider. Each get() reads the
 * provider again and creates a new resolver. create only wraps a provider, and newResolver takes a
 * ready repository.
 */
package app.operative.mapping

import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory
import operative.web.gateway.GarraTraRepository

class PolandWebViewNavigationResolverFactory(private val polandWebViewRepository: Provider<GarraTraRepository>) : Factory<PolandWebViewNavigationResolver> {
    override fun get(): PolandWebViewNavigationResolver {
        return newResolver(polandWebViewRepository.get())
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(polandWebViewRepository: Provider<GarraTraRepository>): PolandWebViewNavigationResolverFactory {
            return PolandWebViewNavigationResolverFactory(polandWebViewRepository)
        }

        @MethodMarker
        fun newResolver(polandWebViewRepository: GarraTraRepository): PolandWebViewNavigationResolver {
            return PolandWebViewNavigationResolver(polandWebViewRepository)
        }
    }
}
