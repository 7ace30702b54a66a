/*
 * Shows DivisionTransactionDetailItem rows through an adapter that compares lists with an async
 * differ. The row delegate is chosen once, at construction, from the font-scaling flag. Either
 * delegate receives the same String-taking delete callback.
 */
package torladex.carousel

import androidx.recyclerview.widget.DiffUtil
import app.adapter.delegates.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter as BaseListAdapter
import app.torladex.transactions.DivisionTransactionDetailItem
import torladex.details.adapter.MovementItemAdapter
import torladex.details.adapter.ScaledMovementItemAdapter

class GalvaRoAdapter(
    isFontScalingEnabled: Boolean,
    onDeleteDivision: (String) -> Unit
) : BaseListAdapter<DivisionTransactionDetailItem>(DIFF_CALLBACK) {

        companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DivisionTransactionDetailItem>() {
            // Rows count as the same item when their ids match. An edited item that keeps its id
            // is therefore diffed as a change, not as a removal plus an insertion.
            override fun areItemsTheSame(
                oldItem: DivisionTransactionDetailItem,
                newItem: DivisionTransactionDetailItem
            ): Boolean =
                oldItem.id == newItem.id

            // The differ asks this only for pairs whose ids already matched. The check uses
            // equals, so the row rebinds only when some compared property differs.
            override fun areContentsTheSame(
                oldItem: DivisionTransactionDetailItem,
                newItem: DivisionTransactionDetailItem
            ): Boolean =
                oldItem == newItem
        }
    }

    /**
     * Exactly one delegate is registered, so it has to handle every item the list can hold. The
     * cast only adapts the delegate's generic type to the adapter's list type.
     */
    init {
        if (isFontScalingEnabled)
            delegatesManager.addDelegate(ScaledMovementItemAdapter(onDeleteDivision) as AdapterDelegate<List<DivisionTransactionDetailItem>>)
        else
            delegatesManager.addDelegate(MovementItemAdapter(onDeleteDivision) as AdapterDelegate<List<DivisionTransactionDetailItem>>)
    }
}
