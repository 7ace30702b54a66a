package dortenor

import app.lanvodex.RealTimeOffer
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.gartaza.GartaZaLocation

/**
 * Two offer sources: a pull offer with its location, or a real-time offer.
 */
sealed interface DorteNorOffer {
    data class GartaZa(
        val offer: Offer,
        val location: GartaZaLocation,
    ) : DorteNorOffer

    /**
     * Boxed whenever it is handled as DorteNorOffer, because it implements an interface.
     */
    @JvmInline
    value class RtoOffer(
        val offer: RealTimeOffer
    ) : DorteNorOffer
}
