/*
 * Connects the funds list adapter to FundsExpandableViewHolder. It claims every position, inflates
 * the row binding and passes its five collaborators into each new holder, which does all of the
 * binding work.
 */
package app.funds2

import analytics2.AnalyticsTracker
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.items2.DetailsItemListener
import app.resources5.LocalizedStrings
import com.calnono.one.funds.ui.databinding.ViewFundsExpandableItemBinding
import funds.home.FundHomeContent

class FundsExpandableAdapterDelegate(
    private val stringLoader: LocalizedStrings,
    private val viewHelper: FundHomeContent,
    private val fundsExpandableAction: DetailsItemListener?,
    private val trackerManager: AnalyticsTracker,
    private val onClickShare: ((String) -> Unit)?
) : AdapterDelegate<List<FundsExpandableParentItem>>() {

    /**
     * This is always true because it is the adapter's single delegate.
     */
    override fun isForViewType(
        items: List<FundsExpandableParentItem>,
        position: Int
    ): Boolean = true

    override fun bindItems(
        items: List<FundsExpandableParentItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The cast holds because onCreateViewHolder below is the only source of holders. Payloads
        // are ignored, so each bind redraws the whole row.
        val viewHolder = holder as FundsExpandableViewHolder
        viewHolder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        val binding = ViewFundsExpandableItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FundsExpandableViewHolder(
            binding,
            stringLoader,
            viewHelper,
            fundsExpandableAction,
            trackerManager,
            onClickShare
        )
    }
}
