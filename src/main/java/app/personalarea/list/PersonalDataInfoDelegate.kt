/*
 * Claims PersonalDataActionItem rows, inflates the shared info layout and binds them with
 * PersonalDataInfoViewHolder, which forwards the item's navigation target to the action callback
 * on click.
 */
package app.personalarea.list

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.personalarea.ui.databinding.ItemPersonalAreaDataInfoBinding

class PersonalDataInfoDelegate(private val processAction: (InternalNavigation) -> Unit) :
    AdapterDelegate<List<PersonalDataItem>>() {
    /**
     * Routing is by item type only, so every PersonalDataActionItem position comes here.
     */
    override fun isForViewType(items: List<PersonalDataItem>, position: Int): Boolean =
        items[position] is PersonalDataActionItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =
            ItemPersonalAreaDataInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PersonalDataInfoViewHolder(binding, processAction)
    }

    override fun onBindViewHolder(
        items: List<PersonalDataItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val item = items[position]
        // Both checks guard the cast; a mismatched item or holder is skipped without binding.
        if (item is PersonalDataActionItem && holder is PersonalDataInfoViewHolder) {
            holder.bind(item)
        }
    }
}
