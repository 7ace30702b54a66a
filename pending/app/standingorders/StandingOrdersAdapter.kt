/*
 * Adapter delegate that owns the positions holding a StandingOrdersModel in a mixed
 * List<StandingOrderBase>. It builds StandingOrderViewHolder instances with the shared strings and
 * time manager. On bind it passes the item, whether it is last, and the click callback.
 */
package app.standingorders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources5.LocalizedStrings
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.sendmoney.ui.databinding.ViewSendMoneyStandingOrdersItemBinding
import standingorders.StandingOrderBase
import standingorders.StandingOrdersModel

class StandingOrdersAdapter(
    private val stringLoader: LocalizedStrings,
    private val timeManager: TimeManager,
    private val onClickItemListener: (StandingOrdersModel) -> Unit
) : AdapterDelegate<List<StandingOrderBase>>() {

    override fun isForViewType(items: List<StandingOrderBase>, position: Int): Boolean {
        return items[position] is StandingOrdersModel
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val binding = ViewSendMoneyStandingOrdersItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return StandingOrderViewHolder(binding, stringLoader, timeManager)
    }

    /**
     * The casts rely on isForViewType matching this position. lastItem is true only at position
     * size minus one, e.g. position 4 of 5 items. Payloads are ignored.
     */
    override fun onBindViewHolder(
        items: List<StandingOrderBase>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        (holder as StandingOrderViewHolder).bind(
            items[position] as StandingOrdersModel,
            items.size - 1 == position,
            onClickItemListener
        )
    }

}
