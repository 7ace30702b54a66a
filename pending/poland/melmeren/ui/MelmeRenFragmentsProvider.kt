/*
 * Supplies the steps for a stepper flow: the transfers list fragment, then the details fragment,
 * in that list order. Both steps are built with the same StepImpl arguments. The class is
 * contributed as the StepsProvider binding in AppScope.
 */
package poland.melmeren.ui

import com.squareup.anvil.annotations.ContributesBinding

import injection.config.AppScope
import app.stepper.Step
import app.stepper.StepImpl
import com.calnono.one.pl.scheduled.transfer.ui.operative.detail.MelmeRenDetailsFragment
import com.calnono.one.pl.scheduled.transfer.ui.operative.list.ScheduledTransfersListFragment
import com.calnono.one.pl.scheduled.transfer.ui.operative.start.StepsProvider

@ContributesBinding(AppScope::class)
class MelmeRenFragmentsProvider : StepsProvider {
    override fun steps(): List<StepImpl<out Step>> {
        // Each step passes null for both middle arguments and true for both last ones. StepImpl
        // defines what these values mean.
        return listOf(
            StepImpl(ScheduledTransfersListFragment::class.java, null, null, true, true),
            StepImpl(MelmeRenDetailsFragment::class.java, null, null, true, true)
        )
    }
}
