/*
 * Supplies arrow rows to an adapter-delegates list of DelegateItem. It claims positions that hold
 * an ArrowItem, inflates the arrow layout without attaching it to the parent, and hands binding to
 * ArrowItemViewHolder, which receives the string loader and listener given here.
 */
package app.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources5.LocalizedStrings
import com.calnono.one.helloworld.ui.databinding.DelegatesRecyclerArrowItemBinding
import delegates.diffutils.ArrowItem
import delegates.diffutils.DelegateItem

class ArrowItemDelegate constructor(
    private val stringLoader: LocalizedStrings,
    private val actionsListener: ArrowItemViewHolder.ArrowActionsListener
) : AdapterDelegate<List<DelegateItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = DelegatesRecyclerArrowItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ArrowItemViewHolder(binding, stringLoader, actionsListener)
    }

    override fun isForViewType(items: List<DelegateItem>, position: Int): Boolean {
        return items[position] is ArrowItem
    }

    override fun bindViewHolder(
        items: List<DelegateItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // Both safe casts return silently, so a mismatched item or holder leaves the row unbound
        // instead of throwing. Payloads are ignored, so every bind is a full one.
        val item = items[position] as? ArrowItem ?: return
        val viewHolder = holder as? ArrowItemViewHolder ?: return
        viewHolder.bind(item)
    }

}
