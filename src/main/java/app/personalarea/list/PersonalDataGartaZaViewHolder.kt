/*
 * Info-row holder for PersonalDataInformationItem: the base bind fills the views, then row tags
 * are added, and a click forwards the offer id and location.
 */
package app.personalarea.list

import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.personalarea.ui.databinding.ItemPersonalAreaDataInfoBinding

class PersonalDataGartaZaViewHolder(
    binding: ItemPersonalAreaDataInfoBinding,
    private val processOffer: (String, GartaZaLocation?) -> Unit
) : PersonalDataBaseViewHolder<PersonalDataInformationItem>(binding) {
    override fun getDescription(item: PersonalDataInformationItem) = item.description

    /**
     * An offerId of null or "" makes the row not clickable and hides the icon.
     */
    override fun isClickable(item: PersonalDataInformationItem): Boolean =
        !item.offerId.isNullOrEmpty()

    override fun bind(item: PersonalDataInformationItem) {
        super.bind(item)
        binding.value.tag = item.tags.title
        binding.title.tag = item.tags.description
        binding.icon.tag = item.tags.arrowIcon
    }

    override fun onItemClick(item: PersonalDataInformationItem) {
        // A null offerId is passed on as an empty string.
        processOffer(item.offerId ?: "", item.location)
    }
}
