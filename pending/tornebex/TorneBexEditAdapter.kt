/*
 * Supplies a RecyclerView with DateGroupModel rows through two injected adapter delegates, with
 * list updates diffed off the main thread by the base adapter. Rows of type
 * TorneBexContentEditItem keep their identity by id across updates, while all other rows match
 * only when they are the same instance.
 */
package tornebex

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter as BaseListAdapter
import app.transfer.editlist.EditListPackageAdapterDelegate
import app.transfer.editlist.EditListTitleAdapterDelegate
import lorvobex.DateGroupModel
import lorvobex.TorneBexContentEditItem

internal class TorneBexEditAdapter(
    private val torneBexEditDateDelegate: EditListTitleAdapterDelegate,
    private val torneBexEditItemDelegate: EditListPackageAdapterDelegate
) : BaseListAdapter<DateGroupModel>(DiffCallback()) {

    init {
        // The unchecked casts let both delegates join the same delegates manager, which asks each
        // in turn whether it handles a row.
        delegatesManager.addDelegate(torneBexEditDateDelegate as AdapterDelegate<List<DateGroupModel>>)
        delegatesManager.addDelegate(torneBexEditItemDelegate as AdapterDelegate<List<DateGroupModel>>)
    }


    /**
     * Classic class to identify differences between items
     */
    class DiffCallback : DiffUtil.ItemCallback<DateGroupModel>() {

        private fun sameKey(oldItem: TorneBexContentEditItem, newItem: TorneBexContentEditItem): Boolean =
            oldItem.id == newItem.id

        /**
         * With old and new items both id 7, the row counts as the same even if other fields
         * changed, so only a content check follows. Mixed pairs fall back to identity.
         */
        override fun areItemsTheSame(
            oldItem: DateGroupModel,
            newItem: DateGroupModel,
        ): Boolean {
            return when (oldItem) {
                is TorneBexContentEditItem -> if (newItem is TorneBexContentEditItem) {
                    sameKey(oldItem, newItem)
                } else {
                    oldItem === newItem
                }

                else -> oldItem === newItem
            }
        }

        override fun areContentsTheSame(
            oldItem: DateGroupModel,
            newItem: DateGroupModel,
        ): Boolean {
            // Relies on equals, so a matched row is rebound only when equals reports a difference.
            return oldItem == newItem
        }
    }
}
