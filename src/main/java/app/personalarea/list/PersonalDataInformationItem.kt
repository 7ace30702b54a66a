/*
 * List row with a title, a description and ArrowRow tags. offerId and location default to null.
 */
package app.personalarea.list

import app.settings.model.ArrowRow
import com.calnono.one.domain.common.gartaza.GartaZaLocation

data class PersonalDataInformationItem(
    override val title: CharSequence,
    val description: CharSequence,
    val tags: ArrowRow,
    val offerId: String? = null,
    val location: GartaZaLocation? = null
) : PersonalDataItem
