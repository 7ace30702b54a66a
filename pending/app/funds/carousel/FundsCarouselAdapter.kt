/*
 * Adapter delegate that turns a list of FundsCarouselItem into FundCarouselViewHolder instances
 * and passes its strings, flags, presenter, callbacks and discreet mode to each holder. An empty
 * payload list triggers a full bind. Otherwise SelectionPayload and FocusPayload each trigger
 * their own partial update, and both can run in one pass. Any other payload is ignored.
 */
package app.funds.carousel

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate as c_2
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources5.LocalizedStrings
import com.calnono.one.funds.ui.databinding.ItemFundCarouselBinding
import fund.presentation.FundPresenter
import injection.config.ProductFlags

class FundsCarouselAdapter(
    private val stringLoader: LocalizedStrings,
    private val config: ProductFlags,
    private val decorator: FundPresenter,
    private val onShareAction: (FundsCarouselItem) -> Unit,
    private val onProfitabilityAction: (FundsCarouselItem) -> Unit,
    private val onHiddenTagClick: () -> Unit,
    private val discreetMode: Boolean
) : c_2<List<FundsCarouselItem>>() {

    /**
     * attachToRoot is false because RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return FundCarouselViewHolder(
            stringLoader,
            config,
            decorator,
            onShareAction,
            onProfitabilityAction,
            ItemFundCarouselBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onHiddenTagClick,
            discreetMode
        )
    }

    /**
     * Returns true for every position, so this delegate claims any position it is asked about.
     */
    override fun isForViewType(items: List<FundsCarouselItem>, position: Int): Boolean = true

    override fun onBindViewHolder(
        items: List<FundsCarouselItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The cast expects a holder made by this delegate and throws ClassCastException for any
        // other holder type.
        with(holder as FundCarouselViewHolder) {
            val item = items[position]
            if (payloads.isEmpty()) {
                bind(
                    item = item,
                    size = items.size
                )
            } else {
                // Payload checks use equals, which for these singleton objects means identity.
                if (SelectionPayload in payloads) {
                    updateSelectionState(item)
                }
                if (FocusPayload in payloads) {
                    updateFocusState(item)
                }
            }
        }
    }
}
