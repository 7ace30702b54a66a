/*
 * Shows TransferDetailDestinationItem entries as beneficiary account rows. Unlike the other
 * delegates, it also holds an ImageManager. It passes both the ImageManager and the stringLoader
 * to each DestinationViewHolder it creates, so the holder can load a bank icon. isForViewType
 * claims the position, onCreateViewHolder inflates the row, and onBindViewHolder binds the cast
 * item.
 */
package transferdetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources5.LocalizedStrings
import app.summary3.SummaryDetailItem
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.sendmoney.ui.databinding.ViewTransferDetailDestinationItemBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate as ListItemDelegate
import transfer.detail.items.TransferDetailDestinationItem

class DestinationDelegate(
    private val stringLoader: LocalizedStrings,
    private val imageManager: ImageManager
) : ListItemDelegate<List<SummaryDetailItem>>() {

    override fun isForViewType(items: List<SummaryDetailItem>, position: Int): Boolean =
        items[position] is TransferDetailDestinationItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToParent stays false. RecyclerView owns adding the row to the parent.
        val binding = ViewTransferDetailDestinationItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DestinationViewHolder(binding, imageManager, stringLoader)
    }

    /**
     * Payloads are ignored. The casts are valid only for positions this delegate claimed in
     * isForViewType.
     */
    override fun onBindViewHolder(
        items: List<SummaryDetailItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as DestinationViewHolder).bindItem(items[position] as TransferDetailDestinationItem)
    }
}
