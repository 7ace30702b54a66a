/*
 * Builds the step list for the card CVV/PAN operation and is bound in the app scope in place of
 * the default scenario selector binding. The result is always two steps, the selection step and
 * then the OAP step. The fourth StepImpl argument is selectionConditionStep for the first step and
 * its negation for the second, so exactly one of the two gets true.
 */
package Rs

import injection.config.AppScope
import app.stepper.Step
import app.stepper.StepImpl
import com.calnono.one.cards.ui.feature.operative.cvvpan.oap.CardCvvPanOapFragment
import com.calnono.one.cards.ui.feature.operative.cvvpan.selection.CardCvvPanSelectionFragment
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import lorrara.ScaScenarioSelector

@AppScope
@ContributesBinding(
    scope = AppScope::class,
    replaces = [ScaScenarioSelector.ScenarioSelectorBinding::class],
)
class CardCvvPanFragmentsProvider @Inject constructor() : ScaScenarioSelector {
    override fun selectScenarios(
        selectionConditionStep: Boolean,
        scaScenarioModel: ScaScenarioModel
    ): List<StepImpl<out Step>> {
        val selectionStep = StepImpl(
            CardCvvPanSelectionFragment::class.java,
            null,
            null,
            selectionConditionStep,
            true
        )

        val oapFragment = CardCvvPanOapFragment::class.java

        // Positions are fixed, selection first and OAP second. For example, false gives the
        // selection step false and the OAP step true.
        return listOf(
            selectionStep,
            StepImpl(
                oapFragment, null, null, selectionConditionStep.not(), true
            )
        )
    }
}
