/*
 * Supplies the ordered screens of the switches flow: origin, destination, input, confirmation and
 * summary, each wrapped in a StepImpl. It is bound as the app-scoped SwitchesOneStepProvider, so
 * callers receive it through injection.
 */
package switches

import injection.config.AppScope
import app.stepper.Step
import app.stepper.StepImpl
import com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.confirmation.SwitchesOneConfirmationFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.destination.SwitchesOneDestinationFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.input.SwitchesOneInputFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.origin.SwitchesOneOriginFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.summary.SwitchesOneSummaryFragment
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import sendmoney.switches2.SwitchesOneStepProvider

@AppScope
@ContributesBinding(AppScope::class)
class SwitchesOneStepsProvider @Inject constructor() : SwitchesOneStepProvider {
	/**
	 * Only the first step depends on showSelectionStep, which fills its fourth argument, and every
	 * later step passes true there. The fifth argument is false for the origin step alone and true
	 * for the other four. A new list is built on each call.
	 */
	override fun buildSteps(showSelectionStep: Boolean): List<StepImpl<out Step>> {
		return listOf(
			StepImpl(SwitchesOneOriginFragment::class.java, null, null, showSelectionStep, false),
			StepImpl(SwitchesOneDestinationFragment::class.java, null, null, true, true),
			StepImpl(SwitchesOneInputFragment::class.java, null, null, true, true),
			StepImpl(SwitchesOneConfirmationFragment::class.java, null, null, true, true),
			StepImpl(SwitchesOneSummaryFragment::class.java, null, null, true, true)
		)
	}
}
