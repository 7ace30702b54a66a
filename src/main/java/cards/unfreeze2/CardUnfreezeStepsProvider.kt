/*
 * Declares how the card unfreeze flow obtains its list of stepper steps, shaped by whether a card
 * selection step should be shown and by the freeze type. The default implementation is bound to
 * this interface in AppScope through Anvil, so injection sites asking for
 * CardUnfreezeStepsProvider receive it.
 */
package cards.unfreeze2

import app.stepper.Step
import app.stepper.StepImpl
import com.calnono.one.cards.domain.model.operative.unfreeze.CardUnfreezeFreezeType
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
interface CardUnfreezeStepsProvider {

    fun buildSteps(
        showSelectionStep: Boolean,
        cardUnfreezeFreezeType: CardUnfreezeFreezeType
    ): List<StepImpl<out Step>>

    @ContributesBinding(AppScope::class)
    class DefaultCardUnfreezeStepsProvider : CardUnfreezeStepsProvider {
        override fun buildSteps(
            showSelectionStep: Boolean,
            cardUnfreezeFreezeType: CardUnfreezeFreezeType
        ): List<StepImpl<out Step>> {
            TODO("Not yet implemented")
        }
    }
}
