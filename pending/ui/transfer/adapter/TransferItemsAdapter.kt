/*
 * Adapter for the transfer details list. It holds QuavaVioDetailItem rows, diffs each new list
 * through AsyncListDiffer and renders every row through one of the registered delegates. Four of
 * those delegates share the string loader, and only the date delegate receives the time manager.
 */
package ui.transfer.adapter

import androidx.recyclerview.widget.DiffUtil
import app.resources5.LocalizedStrings
import app.rallatix.details.QuavaVioDetailAdapterDelegate
import app.rallatix.details.QuavaVioStaticAdapterDelegate
import app.rallatix.details.QuavaVioDateAdapterDelegate
import app.rallatix.details.QuavaVioLinkAdapterDelegate
import app.rallatix.details.QuavaVioSimpleAdapterDelegate
import app.rallatix.items.QuavaVioDetailItem
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calnono.one.domain.common.manager.datetime.TimeManager

class TransferItemsAdapter(
    stringLoader: LocalizedStrings,
    timeManager: TimeManager
) : AsyncListDifferDelegationAdapter<QuavaVioDetailItem>(diffCallback) {

    /**
     * The delegates manager picks the first registered delegate whose isForViewType matches, so
     * this order decides ownership when two delegates accept the same item.
     */
    init {
        delegatesManager.addDelegate(QuavaVioSimpleAdapterDelegate(stringLoader))
        delegatesManager.addDelegate(QuavaVioLinkAdapterDelegate(stringLoader))
        delegatesManager.addDelegate(QuavaVioDetailAdapterDelegate(stringLoader))
        delegatesManager.addDelegate(QuavaVioDateAdapterDelegate(stringLoader, timeManager))
        delegatesManager.addDelegate(QuavaVioStaticAdapterDelegate())
    }

    companion object {
        /**
         * Items count as the same only when they are the identical instance. A new list of equal
         * but freshly created objects is therefore diffed as every row removed and reinserted, and
         * areContentsTheSame is only asked about pairs that pass this identity check.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<QuavaVioDetailItem>() {
            override fun areItemsTheSame(oldItem: QuavaVioDetailItem, newItem: QuavaVioDetailItem): Boolean {
                return oldItem === newItem
            }

            override fun areContentsTheSame(oldItem: QuavaVioDetailItem, newItem: QuavaVioDetailItem): Boolean {
                return oldItem == newItem
            }
        }
    }
}
