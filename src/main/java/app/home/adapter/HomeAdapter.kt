/*
 * Shows SummaryDetailItem rows by handing each kind of row to an adapter delegate, and diffs
 * submitted lists through the library's async differ. Delegates register at construction and
 * submitDelegate can add more. isDelegateViewType lets DividerDecoration find the footer row.
 */
package app.home.adapter

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter as BaseListAdapter
import app.confirmation.ui.AmountDelegateAdapter
import app.confirmation.ui.ConfirmationAccountDelegateAdapter
import app.confirmation.ui.ConfirmationSubjectDelegate
import app.confirmation.ui.ContactDelegateAdapter
import app.confirmation.ui.DetailItemDelegateAdapter
import app.confirmation.ui.EmptyDelegateAdapter
import app.confirmation.ui.FooterDelegateAdapter
import app.summary3.SummaryDetailItem
import com.calnono.one.presentation.manager.image.ImageManager

class HomeAdapter(imageManager: ImageManager) : BaseListAdapter<SummaryDetailItem>(diffCallback) {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<SummaryDetailItem>() {

            // Identity check: an equal item that arrives as a new instance counts as a different
            // item, so it is animated as a removal plus an insertion rather than as a change.
            override fun areItemsTheSame(oldItem: SummaryDetailItem, newItem: SummaryDetailItem): Boolean {
                return oldItem === newItem
            }

            override fun areContentsTheSame(oldItem: SummaryDetailItem, newItem: SummaryDetailItem): Boolean {
                return oldItem == newItem
            }
        }
    }

    init {
        // The manager uses the first registered delegate that accepts an item, so this order
        // matters when two delegates accept the same item.
        delegatesManager
            .addDelegate(AmountDelegateAdapter())
            .addDelegate(ConfirmationSubjectDelegate())
            .addDelegate(DetailItemDelegateAdapter())
            .addDelegate(ConfirmationAccountDelegateAdapter(imageManager))
            .addDelegate(ContactDelegateAdapter(imageManager))
            .addDelegate(EmptyDelegateAdapter())
            .addDelegate(FooterDelegateAdapter())
    }

    fun submitDelegate(adapterDelegate: AdapterDelegate<List<SummaryDetailItem>>) {
        delegatesManager.addDelegate(adapterDelegate)
    }

    /**
     * True only for a FooterDelegateAdapter's view type. An unknown view type has no delegate, so
     * it gives false.
     */
    fun isDelegateViewType(viewType: Int): Boolean {
        return delegatesManager.getDelegateForViewType(viewType) is FooterDelegateAdapter
    }
}
