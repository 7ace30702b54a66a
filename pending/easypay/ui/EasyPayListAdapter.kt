/*
 * Adapter for EasyPay selection lists. It diffs lists of EasyPaySelectionItem through
 * DIFF_CALLBACK and sends each position to one of three delegates: header, transaction or empty
 * row. The constructor's managers and callback are not stored; init only passes them on to the
 * delegates.
 */
package easypay.ui

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter as BaseListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.presentation.manager.image.ImageManager
import easypay.model.EasyPayData
import easypay.selection.EasyPaySelectionItem
import app.resources5.LocalizedStrings

class EasyPayListAdapter (
    imageManager: ImageManager,
    timeManager: TimeManager,
    stringLoader: LocalizedStrings,
    onItemSelected: (EasyPayData) -> Unit
) : BaseListAdapter<EasyPaySelectionItem>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<EasyPaySelectionItem>() {
            // Two items count as the same row only when they are one instance, so an equal but
            // newly built item is treated as a different row.
            override fun areItemsTheSame(
                oldItem: EasyPaySelectionItem,
                newItem: EasyPaySelectionItem
            ) = oldItem === newItem

            override fun areContentsTheSame(
                oldItem: EasyPaySelectionItem,
                newItem: EasyPaySelectionItem
            ): Boolean = oldItem == newItem
        }
    }

    init {
        // Each delegate claims a different item subtype in isForViewType, so the order of
        // registration does not change which delegate handles a row.
        delegatesManager.addDelegate(DateHeaderAdapterDelegate(timeManager, stringLoader))
            .addDelegate(SelectionItemAdapterDelegate(onItemSelected, imageManager))
            .addDelegate(NoTransactionsAdapterDelegate(stringLoader))
    }
}
