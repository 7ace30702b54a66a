/*
 * RecyclerView adapter for share-summary items. New lists are diffed through AsyncListDiffer, and
 * each item is rendered by the header, amount, info or account delegate. Only the account delegate
 * receives the ImageManager.
 */
package app.summary

import androidx.recyclerview.widget.DiffUtil
import com.calnono.one.presentation.manager.image.ImageManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter as BaseListAdapter
import summary.ShareDetailItem
import accountsummary.adapter.ShareSummaryAccountAdapter
import accountsummary.adapter.ShareSummaryAmountAdapter
import accountsummary.adapter.ShareSummaryHeaderAdapter
import accountsummary.adapter.ShareSummaryInfoAdapter

class SummaryListAdapter(
    imageManager: ImageManager
) : BaseListAdapter<ShareDetailItem>(diffCallback) {

    /**
     * Registration order gives each delegate its view type, header first and account last.
     */
    init {
        delegatesManager.addDelegate(ShareSummaryHeaderAdapter())
            .addDelegate(ShareSummaryAmountAdapter())
            .addDelegate(ShareSummaryInfoAdapter())
            .addDelegate(ShareSummaryAccountAdapter(imageManager))
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<ShareDetailItem>() {
            // Items match only by reference, so an equal item that was built again counts as a
            // different item. Replacing the list with rebuilt objects therefore shows as removals
            // and insertions, not content updates.
            override fun areItemsTheSame(oldItem: ShareDetailItem, newItem: ShareDetailItem): Boolean =
                oldItem === newItem

            override fun areContentsTheSame(oldItem: ShareDetailItem, newItem: ShareDetailItem): Boolean =
                oldItem == newItem
        }
    }
}
