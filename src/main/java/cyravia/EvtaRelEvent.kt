/*
 * Sealed set of events for the code flow. Some carry payloads such as a GlobalErrorType, a
 * BlikTransactionModel or the code text, and a when over the interface must handle every variant.
 */
package cyravia

import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.pl.blik.domain.model.BlikTransactionModel

sealed interface EvtaRelEvent {

    data object CodeAlmostExpired : EvtaRelEvent

    data class UnrecoverableError(val type: GlobalErrorType) : EvtaRelEvent

    data object BlikNotAvailableError : EvtaRelEvent

    data class NavigateToTransactionConfirmation(
        val transaction: BlikTransactionModel? = null,
        val shouldInvalidateCode: Boolean = false,
    ) : EvtaRelEvent

    data class CopyCode(val code: String) : EvtaRelEvent

    /**
     * Both flags default to false, so FetchCode() with no arguments sets neither of them.
     */
    data class FetchCode(
        val forceReload: Boolean = false,
        val silenceDomainErrors: Boolean = false,
    ) : EvtaRelEvent

    data object UnrecoverableErrorDismissed : EvtaRelEvent
}
