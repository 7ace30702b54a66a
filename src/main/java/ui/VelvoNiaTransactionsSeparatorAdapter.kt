/*
 * Delegate built on the untyped AdapterDelegate that claims positions holding a
 * FundTransactionSeparatorItem and shows a fixed separator layout for them.
 */
package ui

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.items2.ListItem
import com.calnono.one.funds.ui.databinding.ViewVelvoNiaTransactionsSeparatorBinding

class VelvoNiaTransactionsSeparatorAdapter: AdapterDelegate<List<ListItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ViewVelvoNiaTransactionsSeparatorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SeparatorViewHolder(binding)
    }

    override fun isForViewType(items: List<ListItem>, position: Int): Boolean {
        return items[position] is ListItem.FundTransactionSeparatorItem
    }

    override fun onBindViewHolder(items: List<ListItem>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // The separator shows the inflated layout as it is; no item data reaches the view.
        val item = items[position] as ListItem.FundTransactionSeparatorItem
    }

    /**
     * The holder keeps no reference to the binding, since nothing is updated after inflation.
     */
    inner class SeparatorViewHolder(binding: ViewVelvoNiaTransactionsSeparatorBinding): RecyclerView.ViewHolder(binding.root)
}
