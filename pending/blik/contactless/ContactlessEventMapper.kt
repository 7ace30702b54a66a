/*
 * Maps contactless payment SDK events to the app's TransactionResult values, and maps a final
 * transaction decision to an advice plus a result. A decision is judged from the transaction type,
 * the device security state and the biometric authorization status, while aborts, completions and
 * credential replenish events each have their own mapper. Every mapper logs its input and outcome
 * through BlikLogger in an also block, which leaves the returned value unchanged. The class holds
 * no state, so one instance can serve all calls.
 */
package blik.contactless

import app.contactless.ContactlessAdviceWrapper
import app.contactless.advice.ContactlessDecision
import blik.logging.BlikLogger
import blik.result.TransactionResult
import com.calnono.one.pl.contactlesspayment.blik.domain.model.BiometricAuthStatusTypeModel
import com.calnono.one.pl.contactlesspayment.blik.domain.model.TransactionAmountModel
import payment.contactless.ContactlessResult
import payment.contactless.TransactionAbort
import payment.instrument.InstrumentCredentialsInfo
import payment.instrument.InstrumentFailure
import pl.tallatia.module.ucp.api.facade.models.TransactionAbortReason
import pl.tallatia.module.ucp.api.facade.models.contactless.ContactlessAdvice
import pl.tallatia.module.ucp.api.facade.models.contactless.ContactlessRichTransactionType
import pl.tallatia.module.ucp.api.facade.models.contactless.ContactlessTransactionResult
import pl.tallatia.module.ucp.api.facade.models.contactless.ContactlessTransactionData as D2_2
import security.state.SecurityIssueRoot
import security.state.SecurityIssueScreenBlock
import security.state.SecurityState
import java.math.BigDecimal
import javax.inject.Inject

internal class ContactlessEventMapper @Inject constructor() {

    private companion object

    /**
     * Log text only: the rich transaction type and the amount from toTransactionAmount, whose
     * movePointLeft(2) shifts the point exactly, so 1250 appears as 12.50.
     */
    private fun describeEvent(decision: ContactlessDecision) =
        "${decision.transactionInformation.richTransactionType} - ${toTransactionAmount(decision.transactionData)}"

    /**
     * Checks run top to bottom and the first match wins, so a cash withdrawal is declined even for
     * an authorized user on a secure device, and a rooted device is reported before a screen-block
     * issue or any auth status. Example: no security issue with USER_NOT_AUTHORIZED gives
     * AUTHENTICATION_REQUIRED with AuthorizationRequired. Only USER_AUTHORIZED proceeds; any other
     * status falls to the final decline, which passes no result.
     */
    fun mapFinalDecisionEvent(
        event: ContactlessDecision,
        securityState: SecurityState,
        authStatus: BiometricAuthStatusTypeModel
    ) = when {
        event.transactionInformation.richTransactionType == ContactlessRichTransactionType.CASH -> ContactlessAdviceWrapper(
            advice = ContactlessAdvice.DECLINE,
            result = TransactionResult.CashWithdrawalFromAnAtmFailure
        )
        securityState == SecurityIssueRoot -> ContactlessAdviceWrapper(
            advice = ContactlessAdvice.DECLINE,
            result = TransactionResult.SecurityIssueRootError
        )
        securityState == SecurityIssueScreenBlock -> ContactlessAdviceWrapper(
            advice = ContactlessAdvice.DECLINE,
            result = TransactionResult.SecurityIssueScreenBlockError
        )
        authStatus == BiometricAuthStatusTypeModel.AUTHORIZATION_ERROR -> ContactlessAdviceWrapper(
            advice = ContactlessAdvice.DECLINE,
            result = TransactionResult.AuthorizationError
        )
        authStatus == BiometricAuthStatusTypeModel.USER_NOT_AUTHORIZED -> ContactlessAdviceWrapper(
            advice = ContactlessAdvice.AUTHENTICATION_REQUIRED,
            result = TransactionResult.AuthorizationRequired
        )
        authStatus == BiometricAuthStatusTypeModel.USER_AUTHORIZED -> ContactlessAdviceWrapper(
            advice = ContactlessAdvice.PROCEED
        )
        else -> ContactlessAdviceWrapper(
            advice = ContactlessAdvice.DECLINE
        )
    }
        .also {
            BlikLogger.logDebug("mapFinalDecisionEventToTransactionEvent: ${describeEvent(event)}, $securityState, $authStatus -> $it")
        }

    fun mapPaymentAbortedEvent(event: TransactionAbort): TransactionResult =
        when (event.abortReason) {
            TransactionAbortReason.NO_TRANSACTION_CREDENTIALS -> TransactionResult.NoTransactionCredentialsError
            TransactionAbortReason.NO_CARDS -> TransactionResult.DeactivatedTransactionFailure
            // Both terminal-side failures collapse into TerminalError, and every reason not named
            // here becomes the generic TransactionFailure.
            TransactionAbortReason.TERMINAL_ERROR, TransactionAbortReason.CONNECTION_LOST -> TransactionResult.TerminalError
            else -> TransactionResult.TransactionFailure
        }
            .also {
                BlikLogger.logDebug("mapPaymentAbortedEventToTransactionEvent: ${event.abortReason} -> $it")
            }

    fun mapPaymentCompletedEvent(event: ContactlessResult): TransactionResult? =
        when (event.result) {
            ContactlessTransactionResult.DECLINE_BY_CARD,
            ContactlessTransactionResult.WALLET_ACTION_REQUIRED -> TransactionResult.TransactionFailure
            ContactlessTransactionResult.AUTHORIZE_ONLINE,
            ContactlessTransactionResult.AUTHENTICATE_OFFLINE,
            ContactlessTransactionResult.DECLINE_BY_TERMINAL -> TransactionResult.TransactionSuccess(
                toTransactionAmount(event.data)
            )
        }
            .also {
                BlikLogger.logDebug("mapPaymentCompletedEventToTransactionEvent: ${event.result} -> $it")
            }

    fun mapReplenishFailureEvent(event: InstrumentFailure): TransactionResult? =
        when (event.instrument.code) {
            0 -> TransactionResult.LastTransactionCredentialsWarning
            in 1..5 -> TransactionResult.LowCredentialWarning
            else -> null
        }
            .also {
                BlikLogger.logDebug("mapReplenishFailureEventToTransactionEvent: ${event.instrument.code} -> $it")
            }

    fun mapReplenishSuccessEvent(event: InstrumentCredentialsInfo, areCredentialsLow: Boolean): TransactionResult? =
        (if (event.instrument.credentialCount > 0 && areCredentialsLow) {
            TransactionResult.TransactionCredentialsRenewalSuccess
        } else null)
            .also {
                BlikLogger.logDebug("mapReplenishSuccessEventToTransactionEvent: ${event.instrument.credentialCount} -> $it")
            }

    // The amount arrives in minor units
    fun toTransactionAmount(contactlessTransactionData: D2_2) = TransactionAmountModel(
        BigDecimal.valueOf(contactlessTransactionData.f()).movePointLeft(2),
        contactlessTransactionData.h()
    )
}
