package soldalia

import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Provider to obtain an offer by location
 */
interface GartaZaProvider {
    /**
     * @param location The specified location of the pull offer
     * @return The Offer associated with the specified [GartaZaLocation]
     */
    fun getOffer(location: GartaZaLocation): Offer {
        TODO("Not implemented yet")
    }

    /**
     * Adds no members, so it inherits getOffer from the interface; Anvil binds it as the
     * GartaZaProvider.
     */
    @Singleton
    @ContributesBinding(scope = Singleton::class)
    class GartaZaProviderImpl @Inject constructor() : GartaZaProvider
}
