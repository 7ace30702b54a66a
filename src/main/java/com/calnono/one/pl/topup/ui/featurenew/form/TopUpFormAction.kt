/*
 * Sealed set of user actions the top-up form can emit: phone, operator and amount entry, agreement
 * handling, account and receiver choice, and continuing. A when over it must cover every case.
 */
package com.calnono.one.pl.topup.ui.featurenew.form

import java.math.BigDecimal
import topup.TopupOperatorModel
import topup.ValueModel

sealed class TopUpFormAction {
    data object ShowOperatorSelectionBottomSheet : TopUpFormAction()
    data object ShowAmountSelectionBottomSheet : TopUpFormAction()
    /**
     * Unlike AgreementCheckChange, this flips the agreement without carrying a state.
     */
    data object ToggleAgreement : TopUpFormAction()
    data class ChangePhoneNumber(val phoneNumber: String?) : TopUpFormAction()
    data class OperatorChanged(val operator: TopupOperatorModel) : TopUpFormAction()
    data class OnAmountSelected(val amount: ValueModel) : TopUpFormAction()
    data class ExactAmountFocusChanged(val hasFocus: Boolean) : TopUpFormAction()
    /**
     * The field named double holds a BigDecimal and may be null.
     */
    data class ExactAmountChanged(val double: BigDecimal?) : TopUpFormAction()
    data object ConfirmExactAmount : TopUpFormAction()
    data class AgreementCheckChange(val checked: Boolean) : TopUpFormAction()
    data object ChangeAccount : TopUpFormAction()
    data object ShowListOfReceivers : TopUpFormAction()
    data object ContinueClicked : TopUpFormAction()
    data object AgreementLinkClicked : TopUpFormAction()
}
