/*
 * Declares the ordered list of steps for the card activation flow and binds a default
 * implementation of it into the app scope.
 */
package com.calnono.one.cards.ui.feature.operative.activate

import com.calnono.one.cards.ui.feature.operative.activate.confirm.CardActivationConfirmFragment
import com.calnono.one.cards.ui.feature.operative.activate.signature.CardActivationSignFragment
import com.calnono.one.cards.ui.feature.operative.activate.summary.CardActivationSummaryFragment
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import app.stepper.Step
import app.stepper.StepImpl

interface CardActivationStepProvider {
  fun getSteps(): List<StepImpl<out Step>>

  @AppScope
  @ContributesBinding(AppScope::class)
  class DefaultCardActivationStepProvider : CardActivationStepProvider {
    // A new list is built on each call, always in the order confirm, sign, summary; the sign step
    // differs from the other two only in its fourth argument.
    override fun getSteps(): List<StepImpl<out Step>> = listOf(
        StepImpl(CardActivationConfirmFragment::class.java, null, null, true, true),
        StepImpl(CardActivationSignFragment::class.java, null, null, false, true),
        StepImpl(CardActivationSummaryFragment::class.java, null, null, true, true)
    )
  }
}
