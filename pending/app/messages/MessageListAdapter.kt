/*
 * Shows a list of StandingOrderBase items by handing each one to the delegates registered in init,
 * with DiffUtil deciding how the list changes. Two items count as the same item only when they are
 * the same instance, and their contents match when equals returns true. So an equal but newly
 * created item is treated as a removal plus an insertion.
 */
package app.messages

import androidx.recyclerview.widget.DiffUtil
import app.adapters.BaseListAdapter
import app.resources5.LocalizedStrings
import app.standingorders.LoadingAdapter
import app.standingorders.StandingOrdersAdapter
import app.standingorders.StandingOrdersEmptyAdapter
import com.calnono.one.domain.common.manager.datetime.TimeManager
import standingorders.StandingOrderBase
import standingorders.StandingOrdersModel

class MessageListAdapter(
    private val stringLoader: LocalizedStrings,
    private val timeManager: TimeManager,
    private val onClickItemListener: (StandingOrdersModel) -> Unit
) : BaseListAdapter<StandingOrderBase>(
    DIFF_CALLBACK
) {
    /**
     * Registers the loading, empty and standing-order delegates, and only the standing-order
     * delegate gets the time manager and the click listener.
     */
    init {
        delegates
            .addDelegate(LoadingAdapter(stringLoader))
            .addDelegate(StandingOrdersEmptyAdapter(stringLoader))
            .addDelegate(
                StandingOrdersAdapter(
                    stringLoader,
                    timeManager, onClickItemListener
                )
            )
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<StandingOrderBase>() {
            override fun areContentsTheSame(
                oldItem: StandingOrderBase,
                newItem: StandingOrderBase
            ): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: StandingOrderBase,
                newItem: StandingOrderBase
            ): Boolean {
                return oldItem === newItem
            }
        }
    }
}
