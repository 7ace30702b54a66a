/*
 * Supplies the two step sequences for editing a standing order. Each sequence opens with a
 * different input fragment, transfer input or switches input, and then uses the same confirmation
 * and summary fragments. The class is bound in AppScope as the ItemSource.
 */
package standingorder.edit

import app.stepper.Step
import app.stepper.StepImpl
import items.ItemSource
import injection.config.AppScope
import com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.confirmation.EditStandingOrderConfirmationFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.summary.EditStandingOrderSummaryFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.switches.input.EditStandingOrderSwitchesInputFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.transfers.input.EditStandingOrderTransferInputFragment
import com.squareup.anvil.annotations.ContributesBinding

/**
 * Replaces DefaultItemSource as the ItemSource binding in AppScope, so consumers get these lists
 * rather than the default ones.
 */
@ContributesBinding(
    scope = AppScope::class,
    boundType = ItemSource::class,
    replaces = [ItemSource.DefaultItemSource::class]
)
class EditStandingOrderScreensProvider : ItemSource {
    /**
     * The getter builds a new list on every access. Only the final summary step passes false as
     * the last StepImpl argument.
     */
    override val firstItems: List<StepImpl<out Step>>
        get() = mutableListOf(
            StepImpl(EditStandingOrderTransferInputFragment::class.java, null, null, true, true),
            StepImpl(EditStandingOrderConfirmationFragment::class.java, null, null, true, true),
            StepImpl(EditStandingOrderSummaryFragment::class.java, null, null, true, false)
        )
    /**
     * Has the same confirmation and summary steps as firstItems; only the first screen differs.
     */
    override val secondItems: List<StepImpl<out Step>>
        get() = mutableListOf(
            StepImpl(EditStandingOrderSwitchesInputFragment::class.java, null, null, true, true),
            StepImpl(EditStandingOrderConfirmationFragment::class.java, null, null, true, true),
            StepImpl(EditStandingOrderSummaryFragment::class.java, null, null, true, false)
        )
}
