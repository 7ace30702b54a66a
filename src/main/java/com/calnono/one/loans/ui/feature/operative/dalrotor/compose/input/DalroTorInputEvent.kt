/*
 * Lists the user actions on the input screen as a sealed type. Only AmountChanged carries data.
 */
package com.calnono.one.loans.ui.feature.operative.dalrotor.compose.input

import java.math.BigDecimal

sealed class DalroTorInputEvent {
    /**
     * The amount is nullable, so handlers must also cover a null value.
     */
    data class AmountChanged(val amount: BigDecimal?) : DalroTorInputEvent()
    data object ContinueButtonClicked : DalroTorInputEvent()
    data object ReduceRepaymentSelected : DalroTorInputEvent()
    data object ForwardRepaymentSelected : DalroTorInputEvent()
    data object ForwardRepaymentLearnMoreClicked : DalroTorInputEvent()
    data object ReduceRepaymentMoreLearnClicked : DalroTorInputEvent()
}
