/*
 * Claims PersonalDataInformationItem rows, inflates the shared info layout and binds them with
 * PersonalDataGartaZaViewHolder, whose row clicks go to the offer callback with an offer id and
 * optional location.
 */
package app.personalarea.list

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.personalarea.ui.databinding.ItemPersonalAreaDataInfoBinding

class PersonalDataGartaZaDelegate(
    private val processOffer: (String, GartaZaLocation?) -> Unit
) : AdapterDelegate<List<PersonalDataItem>>() {
    /**
     * Routing is by item type only, so every PersonalDataInformationItem position comes here.
     */
    override fun isForViewType(items: List<PersonalDataItem>, position: Int): Boolean =
        items[position] is PersonalDataInformationItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =
            ItemPersonalAreaDataInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PersonalDataGartaZaViewHolder(binding, processOffer)
    }

    override fun onBindViewHolder(
        items: List<PersonalDataItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val item = items[position]
        // A non-matching item or holder is skipped without binding.
        if (item is PersonalDataInformationItem && holder is PersonalDataGartaZaViewHolder) {
            holder.bind(item)
        }
    }
}
