/*
 * Dagger factory that builds PolandLocations from two Provider-supplied sets of GartaZaLocation,
 * one private and one public. Both are resolved on each get.
 */
package offer.webview

import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.pl.domain.offers.PolandLocations

public class PolandLocationsProvider(
    private val privateZenveVelLocations: javax.inject.Provider<Set<GartaZaLocation>>,
    private val publicZenveVelLocations: javax.inject.Provider<Set<GartaZaLocation>>
) : dagger.internal.Factory<PolandLocations> {
    /**
     * Both Providers supply the same type, so only their constructor position tells private from
     * public. Swapping the arguments in create would swap the two sets without any error.
     */
    public override fun get(): PolandLocations = provideLocations(privateZenveVelLocations.get(),
            publicZenveVelLocations.get())

    public companion object {
        @JvmStatic
        public fun create(privateZenveVelLocations: javax.inject.Provider<Set<GartaZaLocation>>,
                publicZenveVelLocations: javax.inject.Provider<Set<GartaZaLocation>>):
                PolandLocationsProvider = PolandLocationsProvider(privateZenveVelLocations,
                publicZenveVelLocations)

        // Named arguments keep the private and public sets in their matching PolandLocations
        // fields.
        @JvmStatic
        public fun provideLocations(privateZenveVelLocations: Set<GartaZaLocation>,
                publicZenveVelLocations: Set<GartaZaLocation>): PolandLocations =
                PolandLocations(
            privateZenveVelLocations = privateZenveVelLocations,
            publicZenveVelLocations = publicZenveVelLocations)
    }
}
