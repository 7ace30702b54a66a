/*
 * Claims positions holding PersonalDataForEditItem, inflates the edit layout, and builds the
 * matching holder with the edit callback and localized strings from its constructor.
 */
package app.personalarea.list

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources5.LocalizedStrings
import com.calnono.one.personalarea.ui.databinding.ItemPersonalAreaDataForEditBinding

open class PersonalDataEditDelegate(
    private val onEditAction: (String) -> Unit,
    private val stringLoader: LocalizedStrings,
) : AdapterDelegate<List<PersonalDataItem>>() {
    /**
     * Only PersonalDataForEditItem positions are claimed; every other row kind is left to the
     * other delegates.
     */
    override fun isForViewType(items: List<PersonalDataItem>, position: Int): Boolean =
        items[position] is PersonalDataForEditItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =
            ItemPersonalAreaDataForEditBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PersonalDataEditViewHolder(
            binding = binding,
            onEditAction = onEditAction,
            stringLoader = stringLoader,
        )
    }

    /**
     * Payloads are ignored, so partial updates still rebind the whole row.
     */
    override fun onBindViewHolder(
        items: List<PersonalDataItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val item = items[position]
        // Both checks guard the cast, so a mismatched item or holder is left unbound rather than
        // failing.
        if (item is PersonalDataForEditItem && holder is PersonalDataEditViewHolder) {
            holder.bind(item)
        }
    }
}
