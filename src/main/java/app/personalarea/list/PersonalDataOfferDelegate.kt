/*
 * Claims PersonalDataOfferItem rows, inflates the offer layout and binds them with
 * PersonalDataOfferViewHolder, which sends the offer id and location to the callback on tap.
 */
package app.personalarea.list

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.personalarea.ui.databinding.ItemPersonalAreaDataOfferBinding

class PersonalDataOfferDelegate(
    private val processOffer: (String, GartaZaLocation?) -> Unit,
) : AdapterDelegate<List<PersonalDataItem>>() {
    /**
     * Routing is by item type only, so every PersonalDataOfferItem position comes here.
     */
    override fun isForViewType(items: List<PersonalDataItem>, position: Int): Boolean =
        items[position] is PersonalDataOfferItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =
            ItemPersonalAreaDataOfferBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PersonalDataOfferViewHolder(binding, processOffer)
    }

    override fun onBindViewHolder(
        items: List<PersonalDataItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val item = items[position]
        // Both checks guard the cast; a mismatched item or holder is skipped without binding.
        if (item is PersonalDataOfferItem && holder is PersonalDataOfferViewHolder) {
            holder.bind(item)
        }
    }
}
