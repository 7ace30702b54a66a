/*
 * Supplies the step list for removing a standing order. In the app scope it is bound as the items
 * provider in place of the default implementation, so consumers receive this list instead.
 */
package standingorder.remove.navigation

import injection.config.AppScope
import app.items.ItemsProvider
import app.stepper.Step
import app.stepper.StepImpl
import com.calnono.one.sendmoneyone.ui.feature.standingorder.operative.remove.DeleteStandingOrderOapStepFragment
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

@AppScope
@ContributesBinding(AppScope::class, replaces = [ItemsProvider.ItemsProviderImpl::class])
class StandingOrderRemoveNavigationSteps @Inject constructor() : ItemsProvider {
    override fun getItems(): List<StepImpl<out Step>> {
        return mutableListOf<StepImpl<out Step>>().apply {
            // Exactly one step is returned, and it is marked both as the first step and as taking
            // data, so the flow consists of this single fragment.
            add(
                StepImpl(
                    target = DeleteStandingOrderOapStepFragment::class.java,
                    null,
                    null,
                    withData = true,
                    firstStep = true,
                )
            )
        }
    }
}
