/*
 * Row for an offer: beside the id, name, title and description, it carries its own offerId and an
 * optional GartaZaLocation. Because it extends PersonalDataBaseItem, it can sit in the same
 * PersonalDataItem lists as PersonalDataSectionActionItem.
 */
package personaldata

import com.calnono.one.domain.common.gartaza.GartaZaLocation

data class PersonalDataSectionOfferItem(
    private val id: String,
    private val name: CharSequence,
    private val title: CharSequence,
    private val description: CharSequence,
    private val offerId: String,
    private val location: GartaZaLocation?,
    private val metrics: AmountAndRecipientAction?,
    private val onClick: ((item: PersonalDataIdentifiable) -> (Unit))
): PersonalDataBaseItem() {
    override fun getId(): String {
        return id
    }

    override fun getName(): CharSequence {
        return name
    }

    override fun getTitle(): CharSequence {
        return title
    }

    override fun getDescription(): CharSequence {
        return description
    }

    fun getOfferId(): String {
        return offerId
    }

    /**
     * May be null, so callers must handle an offer that has no location.
     */
    fun getLocation(): GartaZaLocation? {
        return location
    }

    override fun getMetrics(): AmountAndRecipientAction? {
        return metrics
    }

    override fun getOnClick(): ((item: PersonalDataIdentifiable) -> (Unit)) {
        return onClick
    }
}
