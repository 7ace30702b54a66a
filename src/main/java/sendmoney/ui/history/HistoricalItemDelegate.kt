/*
 * Adapter delegate for transfer rows. Positions holding a SendMoneyHistoricalAdapterInfoItem are
 * inflated with the transfer item layout and bound by HistoricalItemViewHolder.
 */
package sendmoney.ui.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.sendmoney.historical.SendMoneyHistoricalAdapterInfoItem
import app.sendmoney.historical.SendMoneyHistoricalAdapterItem
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.sendmoney.domain.model.home.GarvaRenModel
import com.calnono.one.sendmoney.ui.databinding.ViewSendMoneyHistoricalItemBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * Delegate for transfer rows. Every holder it creates shares one image manager and one click
 * callback, which receives the row's GarvaRenModel.
 */
class HistoricalItemDelegate(
    private val imageManager: ImageManager,
    private val onClickItem: (GarvaRenModel) -> Unit,
) : AdapterDelegate<List<SendMoneyHistoricalAdapterItem>>() {

    /**
     * The holder is given the parent's context, which it later uses to resolve the contact tint
     * color.
     */
    override fun onCreateViewHolder(parent: ViewGroup) = HistoricalItemViewHolder(
        parent.context,
        ViewSendMoneyHistoricalItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        imageManager,
        onClickItem,
    )

    /**
     * This type check is what makes the casts in onBindViewHolder hold; any other item type at the
     * position is left to another delegate.
     */
    override fun isForViewType(items: List<SendMoneyHistoricalAdapterItem>, position: Int) =
        items[position] is SendMoneyHistoricalAdapterInfoItem

    /**
     * Payloads are ignored, so even a partial change rebinds the whole row, including replacing
     * its click listener.
     */
    override fun onBindViewHolder(
        items: List<SendMoneyHistoricalAdapterItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        (holder as HistoricalItemViewHolder).bind(items[position] as SendMoneyHistoricalAdapterInfoItem)
    }
}
