/*
 * Renders the DateDetailHeaderModel rows of the transfer content list as date titles, working
 * alongside PackageListAdapter over the same list. It inflates an ItemListTitleBinding into a
 * TitleViewHolder and writes the header's date string into titleText. These header rows also hide
 * the divider of a package row that directly follows them.
 */
package transfer.packages.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.calnono.one.pl.transfer.packages.ui.databinding.ItemListTitleBinding
import transfer.content.DateDetailHeaderModel
import transfer.content.TransferContentItem

class TitleAdapter :
    AdapterDelegate<List<TransferContentItem>>(){

    override fun isForViewType(items: List<TransferContentItem>, position: Int): Boolean {
        return items[position] is DateDetailHeaderModel
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = TitleViewHolder(
        ItemListTitleBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )

    override fun onBindViewHolder(
        items: List<TransferContentItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The cast holds only because isForViewType accepted this position; payloads are ignored,
        // so each bind sets the whole title again.
        val item = items[position] as DateDetailHeaderModel
        bindTitle(holder as TitleViewHolder, item)
    }


    private fun bindTitle(viewHolder: TitleViewHolder, item: DateDetailHeaderModel) {
        viewHolder.binding.titleText.text = item.date
    }

}
