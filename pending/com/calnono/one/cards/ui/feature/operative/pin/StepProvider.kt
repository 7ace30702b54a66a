/*
 * Lists the card PIN flow's steps as selector, signature and OTP screens, always in that order.
 * StepProviderImpl is contributed through Anvil as the StepProvider binding for AppScope, so
 * consumers receive it by injection.
 */
package com.calnono.one.cards.ui.feature.operative.pin

import com.calnono.one.cards.ui.feature.operative.pin.otp.CardPinOtpFragment
import com.calnono.one.cards.ui.feature.operative.pin.selection.CardPinSelectorFragment
import com.calnono.one.cards.ui.feature.operative.pin.signature.CardPinSignFragment
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import app.stepper.Step
import app.stepper.StepImpl

interface StepProvider {
    /**
     * The list always has exactly three entries; the inputs only change their boolean flags, e.g.
     * showSelectionStep = false with a non-signature scenario still returns three steps flagged
     * false, false, true.
     */
    fun buildSteps(showSelectionStep: Boolean, scaScenarioModel: ScaScenarioModel): List<StepImpl<out Step>>

    @AppScope
    @ContributesBinding(AppScope::class)
    class StepProviderImpl : StepProvider {

        // Selection step only when requested, signature step only for a signature SCA, OTP step always.
        override fun buildSteps(showSelectionStep: Boolean, scaScenarioModel: ScaScenarioModel): List<StepImpl<out Step>> = listOf(
            StepImpl(CardPinSelectorFragment::class.java, null, null, showSelectionStep, true),
            StepImpl(CardPinSignFragment::class.java, null, null,
                scaScenarioModel is ScaScenarioModel.SignatureSca, true),
            StepImpl(CardPinOtpFragment::class.java, null, null, true, true)
        )
    }
}
