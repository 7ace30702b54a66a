/*
 * Lists the one-off effects the contacts screen can emit. Because the interface is sealed, a when
 * over it must handle all three cases.
 */
package blik.transfer2

import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.pl.blik.domain.model.phonetransferv2.BlikContactModel

sealed interface CyveRenEffect {
    /**
     * Carries the chosen contact so the form can open already filled for that recipient.
     */
    data class NavigateToForm(val contact: BlikContactModel) : CyveRenEffect
    data class Error(val errorType: GlobalErrorType) : CyveRenEffect
    data object ShowRecipientNotRegisteredAlert : CyveRenEffect
}
