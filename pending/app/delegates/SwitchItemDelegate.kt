/*
 * Supplies switch rows to an adapter-delegates list of DelegateItem. It claims positions that hold
 * a SwitchItem, inflates the switch layout without attaching it to the parent, and passes the
 * shared string loader and listener to each SwitchItemViewHolder.
 */
package app.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources5.LocalizedStrings
import com.calnono.one.helloworld.ui.databinding.DelegatesRecyclerSwitchItemBinding
import delegates.diffutils.DelegateItem
import app.settings.model.SwitchItem

class SwitchItemDelegate constructor(
    private val stringLoader: LocalizedStrings,
    private val actionsListener: SwitchItemViewHolder.SwitchActionsListener
) : AdapterDelegate<List<DelegateItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = DelegatesRecyclerSwitchItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SwitchItemViewHolder(binding, stringLoader, actionsListener)
    }

    override fun isForViewType(items: List<DelegateItem>, position: Int): Boolean {
        return items[position] is SwitchItem
    }

    override fun bindViewHolder(
        items: List<DelegateItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // A mismatched item or holder makes this return without binding; payloads are ignored and
        // every bind is a full one.
        val item = items[position] as? SwitchItem ?: return
        val viewHolder = holder as? SwitchItemViewHolder ?: return
        viewHolder.bind(item)
    }

}
