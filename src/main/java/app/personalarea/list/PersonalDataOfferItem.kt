/*
 * Offer row. Unlike the information item, offerId is required and location has no default.
 */
package app.personalarea.list

import app.settings.model.ArrowRow
import com.calnono.one.domain.common.gartaza.GartaZaLocation

data class PersonalDataOfferItem(
    override val title: CharSequence,
    val description: CharSequence,
    val tags: ArrowRow,
    val offerId: String,
    val location: GartaZaLocation?
) : PersonalDataItem
