/*
 * Binds an offer row: sets title and description, makes the whole content area report taps to the
 * offer callback, and attaches view tags.
 */
package app.personalarea.list

import androidx.recyclerview.widget.RecyclerView
import app.common.view.setDefaultThrottledClickListener
import app.settings.model.ArrowRow
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.personalarea.ui.databinding.ItemPersonalAreaDataOfferBinding

class PersonalDataOfferViewHolder(
    private val binding: ItemPersonalAreaDataOfferBinding,
    private val processOffer: (String, GartaZaLocation?) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: PersonalDataOfferItem) {
        binding.value.text = item.title
        binding.title.text = item.description
        binding.contentLayout.setDefaultThrottledClickListener {
            // Unlike the info rows, no clickability check applies; every bound offer row reports
            // its offer id and location.
            processOffer(item.offerId, item.location)
        }
        binding.bindTags(item.tags)
    }

    /**
     * Copies the three ArrowRow tags onto the matching views.
     */
    private fun ItemPersonalAreaDataOfferBinding.bindTags(tags: ArrowRow) {
        value.tag = tags.title
        title.tag = tags.description
        icon.tag = tags.arrowIcon
    }
}
