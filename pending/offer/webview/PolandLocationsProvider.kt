package offer.webview

import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.pl.domain.offers.PolandLocations

public class PolandLocationsProvider(
    private val privateZenveVelLocations: L20.a_2<Set<GartaZaLocation>>,
    private val publicZenveVelLocations: L20.a_2<Set<GartaZaLocation>>
) : aW.e_2<PolandLocations> {
    /**
     * Each get() reads both sets and builds a new PolandLocations; nothing is cached here.
     */
    public override fun get(): PolandLocations = provideLocations(privateZenveVelLocations.get(),
            publicZenveVelLocations.get())

    public companion object {
        @JvmStatic
        public fun create(privateZenveVelLocations: L20.a_2<Set<GartaZaLocation>>,
                publicZenveVelLocations: L20.a_2<Set<GartaZaLocation>>):
                PolandLocationsProvider = PolandLocationsProvider(privateZenveVelLocations,
                publicZenveVelLocations)

        // Named arguments keep the two same-typed sets in place: private first, then public.
        // Swapping them would still compile.
        @JvmStatic
        public fun provideLocations(privateZenveVelLocations: Set<GartaZaLocation>,
                publicZenveVelLocations: Set<GartaZaLocation>): PolandLocations =
                PolandLocations(
            privateZenveVelLocations = privateZenveVelLocations,
            publicZenveVelLocations = publicZenveVelLocations)
    }
}
