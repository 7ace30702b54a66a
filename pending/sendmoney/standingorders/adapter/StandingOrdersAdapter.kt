/*
 * A delegate for a `ListItem` list that handles only positions holding a `StandingOrdersItem`. It
 * inflates the page binding and wraps it in a `StandingOrderViewHolder`, then binds by passing the
 * item to that holder. The host adapter is expected to call `isForViewType` first. The casts in
 * `onBindViewHolder` assume the item type and holder type that check and `onCreateViewHolder`
 * guarantee.
 */
package sendmoney.standingorders.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.messages.StandingOrdersItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.calnono.one.sendmoney.ui.databinding.ViewSendmoneyStandingordersPageBinding
import items.ListItem

class StandingOrdersAdapter : AdapterDelegate<List<ListItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The binding is inflated with attachToRoot false because RecyclerView attaches item views
        // itself.
        val binding = ViewSendmoneyStandingordersPageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StandingOrderViewHolder(binding)
    }

    override fun isForViewType(items: List<ListItem>, position: Int): Boolean {
        return items[position] is StandingOrdersItem
    }

    /**
     * Payloads are ignored, so partial updates rebind the whole item the same way as a full bind.
     */
    override fun onBindViewHolder(
        items: List<ListItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val item = items[position] as StandingOrdersItem
        with(holder as StandingOrderViewHolder) {
            bindItem(item)
        }
    }
}
