/*
 * Supplies text rows to an adapter-delegates list of DelegateItem. It claims positions that hold a
 * TextItem, inflates the text layout without attaching it to the parent, and passes the string
 * loader and tooltip listener to each TextItemViewHolder.
 */
package app.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources5.LocalizedStrings
import com.calnono.one.helloworld.ui.databinding.DelegatesRecyclerTextItemBinding
import delegates.diffutils.DelegateItem
import delegates.diffutils.TextItem

class TextItemDelegate constructor(
    private val stringLoader: LocalizedStrings,
    private val actionsListener: TextItemViewHolder.TextActionsListener
) : AdapterDelegate<List<DelegateItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = DelegatesRecyclerTextItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TextItemViewHolder(binding, stringLoader, actionsListener)
    }

    override fun isForViewType(items: List<DelegateItem>, position: Int): Boolean {
        return items[position] is TextItem
    }

    override fun bindViewHolder(
        items: List<DelegateItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // Either failed cast returns without binding; payloads are unused, so each bind redraws
        // the whole row.
        val item = items[position] as? TextItem ?: return
        val viewHolder = holder as? TextItemViewHolder ?: return
        viewHolder.bind(item)
    }

}
