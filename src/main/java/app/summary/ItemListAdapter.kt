/*
 * RecyclerView adapter for summary detail items. It diffs new lists through AsyncListDiffer and
 * hands each item to a registered view delegate. The constructor registers the image, account,
 * info, link and footer delegates, and only the image delegate receives the ImageManager. More
 * delegates can be added afterwards through addDelegate.
 */
package app.summary

import androidx.recyclerview.widget.DiffUtil
import com.calnono.one.presentation.manager.image.ImageManager
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter as BaseListAdapter
import accountsummary.adapter.AccountItemDelegate
import accountsummary.adapter.FooterItemDelegate
import accountsummary.adapter.SummaryListAdapter as ImageItemDelegate
import accountsummary.adapter.InfoItemDelegate
import accountsummary.adapter.LinkItemDelegate
import app.summary3.SummaryDetailItem

class ItemListAdapter(
    imageManager: ImageManager
) : BaseListAdapter<SummaryDetailItem>(diffCallback) {

    /**
     * Each delegate gets its view type from the order it is registered in, so reordering these
     * calls changes the view type numbers.
     */
    init {
        delegatesManager.addDelegate(ImageItemDelegate(imageManager))
            .addDelegate(AccountItemDelegate())
            .addDelegate(InfoItemDelegate())
            .addDelegate(LinkItemDelegate())
            .addDelegate(FooterItemDelegate())
    }

    /**
     * Appends a delegate after the built-in ones; add it before items that need it are submitted,
     * so a delegate exists for those rows.
     */
    fun addDelegate(adapterDelegate: AdapterDelegate<List<SummaryDetailItem>>) {
        delegatesManager.addDelegate(adapterDelegate)
    }


    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<SummaryDetailItem>() {
            // Items match when their classes have the same simple name, so for example two items
            // of one class at different positions are paired as the same item, and
            // areContentsTheSame then decides whether they rebind.
            override fun areItemsTheSame(oldItem: SummaryDetailItem, newItem: SummaryDetailItem): Boolean =
                oldItem.javaClass.simpleName == newItem.javaClass.simpleName

            override fun areContentsTheSame(oldItem: SummaryDetailItem, newItem: SummaryDetailItem): Boolean =
                oldItem == newItem

            // The updated item is passed as the payload, so delegates can bind the new data in
            // place of a full rebind.
            override fun getChangePayload(oldItem: SummaryDetailItem, newItem: SummaryDetailItem): Any =
                newItem

        }
    }
}
