/*
 * Lists the one-off events the amount-and-recipient form sends: go to confirmation with an
 * optional transfer date, a checkbox press, or an error at start.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.belsafen.form.state

import com.calnono.one.domain.error.GlobalErrorType
import java.util.Date

sealed class AmountAndRecipientAction{
    data class NavigateToConfirmation(val transferDate: Date?) : AmountAndRecipientAction()
    object CheckBoxStatePressed : AmountAndRecipientAction()
    data class InitialError(val errorType: GlobalErrorType) : AmountAndRecipientAction()
}
