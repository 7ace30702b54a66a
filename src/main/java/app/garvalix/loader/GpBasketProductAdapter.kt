/*
 * Base list item for basket products, typed by the product and by a view holder that must also be
 * Toggleable. The item keeps a discrete-mode flag exposed through Toggleable. applyDiscreteMode
 * copies that flag into a holder, and trackDetailClick reports detail clicks to the injected
 * tracker. gpTracker is filled by member injection and must be set before trackDetailClick runs.
 */
package app.garvalix.loader

import app.adapter2.ListItem
import app.lorroren.AccountLorroRenModel
import app.lorroren.CardLorroRenModel
import app.lorroren.LorroRenItem
import app.renverex.Toggleable
import com.calnono.one.gp.domain.tracker.GpTrackerTag.GP
import globalposition.tracking.GlobalPositionTracker
import javax.inject.Inject
import ui.adapter2.BaseItemViewHolder

abstract class GpBasketProductAdapter<OtherProduct : LorroRenItem, ViewHolder>(
    private var discreteMode: Boolean
) : ListItem<ViewHolder>(), Toggleable
        where ViewHolder: BaseItemViewHolder, ViewHolder: Toggleable {

    @Inject
    lateinit var gpTracker: GlobalPositionTracker

    override fun isEnabled(): Boolean = discreteMode
    override fun setEnabled2(enabled: Boolean) { discreteMode = enabled }

    fun applyDiscreteMode(viewHolder: ViewHolder) {
        viewHolder.setEnabled2(isEnabled())
    }

    protected fun trackDetailClick(product: OtherProduct) {
        // Only account and card models are tracked. Any other product returns early and no event
        // is sent.
        val dimension = when(product) {
            is AccountLorroRenModel -> GP.Dimension.GLOBAL_POSITION_PARAM_VALUE_CLICK_BASKET_OTHER_BANK_ACCOUNT
            is CardLorroRenModel -> GP.Dimension.GLOBAL_POSITION_PARAM_VALUE_CLICK_BASKET_OTHER_BANK_CARD
            else -> return
        }

        gpTracker.trackEvent(
            GP.CommonEvent.GLOBAL_POSITION_EVENT_CLICK_DETAIL,
            dimension
        )
    }

    interface OnProductClickListener {
        fun onProductClick(id: LorroRenItem)
    }
}
