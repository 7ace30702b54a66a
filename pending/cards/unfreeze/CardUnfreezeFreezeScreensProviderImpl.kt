/*
 * Builds the ordered list of stepper steps for the card freeze/unfreeze flow. A selector-screen
 * step always comes first, and an extra step follows only when the type is CARD_ON. The
 * showSelectionStep flag sets skipNavigation on both steps in opposite directions. The class is
 * bound into AppScope through Anvil in place of the default steps provider.
 */
package cards.unfreeze

import injection.config.AppScope
import app.stepper.Step
import app.stepper.StepImpl
import cards.unfreeze2.CardUnfreezeStepsProvider
import com.calnono.one.cards.domain.model.operative.unfreeze.CardUnfreezeFreezeType
import com.calnono.one.cards.ui.feature.operative.unfreeze.oap.CardUnfreezeFreezeOapFragment
import com.calnono.one.cards.ui.feature.operative.unfreeze.selection.CardUnfreezeFreezeSelectorFragment
import com.squareup.anvil.annotations.ContributesBinding

@AppScope
@ContributesBinding(
    scope = AppScope::class,
    replaces = [CardUnfreezeStepsProvider.DefaultCardUnfreezeStepsProvider::class],
)
class CardUnfreezeFreezeScreensProviderImpl : CardUnfreezeStepsProvider {
    override fun buildSteps(
        showSelectionStep: Boolean,
        cardUnfreezeFreezeType: CardUnfreezeFreezeType,
    ): MutableList<StepImpl<out Step>> {
        // The list is returned as a mutable list, so the caller can still add or remove steps
        // after it is built.
        val steps = mutableListOf<StepImpl<out Step>>()

        // The selector step's skipNavigation equals showSelectionStep, so passing true marks this
        // first step to be skipped.
        steps.add(
            StepImpl(
                CardUnfreezeFreezeSelectorFragment::class.java,
                resultProvider = null,
                onCancel = null,
                skipNavigation = showSelectionStep,
                removeActivityResult = true,
            ),
        )

        // Only CARD_ON adds this step. With CARD_ON the two steps get opposite skipNavigation
        // values, so exactly one of them is marked to skip (for example, showSelectionStep = false
        // skips the second step).
        if (cardUnfreezeFreezeType == CardUnfreezeFreezeType.CARD_ON) {
            steps.add(
                StepImpl(
                    CardUnfreezeFreezeOapFragment::class.java,
                    resultProvider = null,
                    onCancel = null,
                    skipNavigation = !showSelectionStep,
                    removeActivityResult = true,
                ),
            )
        }

        return steps
    }
}
