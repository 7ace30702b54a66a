/*
 * Dagger factory for OfferLocationMapper. create wraps a provider of the group-to-locator map, and
 * each get call reads that provider and builds a new mapper through newInstance; nothing is cached
 * in this class.
 */
package offer.location

import javax.inject.Provider
import dagger.internal.Factory
import app.offers.domain.GroupLocator
import annotations.MethodMarker

class OfferLocationMapperFactory constructor(
    private val featureRealTimeOfferLocationMapper: Provider<Map<String, @JvmSuppressWildcards GroupLocator>>,
) : Factory<OfferLocationMapper> {

    /**
     * The map is fetched from the provider each time get runs, not when the factory is created.
     */
    override fun get(): OfferLocationMapper =
        newInstance(featureRealTimeOfferLocationMapper.get())

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(featureLocationMappersProvider: Provider<Map<String, @JvmSuppressWildcards GroupLocator>>): OfferLocationMapperFactory =
            OfferLocationMapperFactory(featureLocationMappersProvider)

        @MethodMarker
        fun newInstance(featureRealTimeOfferLocationMapper: Map<String, @JvmSuppressWildcards GroupLocator>) =
            OfferLocationMapper(featureRealTimeOfferLocationMapper)
    }
}
