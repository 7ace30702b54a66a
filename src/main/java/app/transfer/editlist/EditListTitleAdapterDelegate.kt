/*
 * Renders the date header rows of the same DateGroupModel list. It claims each position whose item
 * is a TorneBexDateEditItem and shows that item's date in a single label.
 */
package app.transfer.editlist

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import lorvobex.DateGroupModel
import lorvobex.TorneBexDateEditItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.pl.transfer.packages.ui.databinding.ItemEditListTitleBinding

/**
 * The delegate takes no arguments and attaches no click listener, so header rows only display
 * text. The package delegate checks for these rows directly above it to decide whether to hide its
 * divider.
 */
internal class EditListTitleAdapterDelegate() :
    AdapterDelegate<List<DateGroupModel>>() {

    override fun isForViewType(items: List<DateGroupModel>, position: Int): Boolean {
        return items[position] is TorneBexDateEditItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return EditListTitleViewHolder(
            ItemEditListTitleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * The casts rely on isForViewType having matched this position. Payloads are ignored, so every
     * bind rewrites the label.
     */
    override fun onBindViewHolder(
        items: List<DateGroupModel>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) = bindTitleRow(
        viewHolder = holder as EditListTitleViewHolder,
        item = items[position] as TorneBexDateEditItem
    )

    private fun bindTitleRow(viewHolder: EditListTitleViewHolder, item: TorneBexDateEditItem) = with(viewHolder.binding) {
        editLabel8.setText(item.date)
    }
}
