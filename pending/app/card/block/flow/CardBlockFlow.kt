/*
 * Builds the ordered step list for blocking a card: selection, confirmation, signature, then
 * summary screens. DefaultCardBlockFlow is contributed to AppScope through Anvil, so injecting
 * CardBlockFlow yields it.
 */
package card.block.flow

import injection.config.AppScope
import app.stepper.Step
import app.stepper.StepImpl
import com.calnono.one.cards.ui.feature.operative.block.confirm.CardBlockConfirmFragment
import com.calnono.one.cards.ui.feature.operative.block.selection.CardBlockSelectionFragment
import com.calnono.one.cards.ui.feature.operative.block.signature.CardBlockSignFragment
import com.calnono.one.cards.ui.feature.operative.block.summary.CardBlockSummaryFragment
import com.calnono.one.domain.model.sca.ScaConfigurationModel
import com.squareup.anvil.annotations.ContributesBinding

interface CardBlockFlow {
    fun buildSteps(
        selectionConditionStep: Boolean,
        scaConfiguration: ScaConfigurationModel
    ): List<StepImpl<out Step>>

    @ContributesBinding(AppScope::class)
    class DefaultCardBlockFlow : CardBlockFlow {

        // Only the selection and signature steps vary per call. They take selectionConditionStep
        // and scaConfiguration.signatureStep as their fourth argument. Confirmation and summary
        // always pass true there, and every step passes null, null and a trailing true.
        override fun buildSteps(
            selectionConditionStep: Boolean,
            scaConfiguration: ScaConfigurationModel
        ): List<StepImpl<out Step>> = listOf(
            StepImpl(CardBlockSelectionFragment::class.java, null, null, selectionConditionStep, true),
            StepImpl(CardBlockConfirmFragment::class.java, null, null, true, true),
            StepImpl(CardBlockSignFragment::class.java, null, null, scaConfiguration.signatureStep, true),
            StepImpl(CardBlockSummaryFragment::class.java, null, null, true, true)
        )
    }
}
