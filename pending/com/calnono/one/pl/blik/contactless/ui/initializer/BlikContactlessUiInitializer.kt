/*
 * Turns transaction results published on a signal bus into feedback for the user. After initialize
 * is called, a collector receives each TransactionResult and branches on it. A success or one of
 * several error cases opens TransactionActivity with a Success or Error status. An authorization
 * request opens BiometricAuthActivity, and warnings and the remaining errors become notifications.
 * Each notification is logged before it is shown.
 */
package com.calnono.one.pl.blik.contactless.ui.initializer

import android.app.Application
import com.calnono.one.pl.blik.contactless.ui.biometric_auth.BiometricAuthActivity
import com.calnono.one.pl.blik.contactless.ui.transaction.TransactionActivity
import com.calnono.one.pl.blik.contactless.ui.transaction.TransactionStatus
import com.calnono.one.pl.contactlesspayment.blik.domain.model.TransactionAmountModel
import com.calnono.one.pl.contactlesspayment.blik.domain.model.TransactionErrorModel
import app.logging3.DynatraceLogger
import eventbus.SignalBus
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.blik.notification.BlikContactlessNotifier
import resources.R
import app.menu.sections.CoroutineScopeProvider
import blik.result.TransactionResult

/**
 * Holds the application context, logger, notifier, bus and scope provider that the handlers below
 * use; nothing is observed until initialize runs.
 */
@Suppress("LongParameterList")
class BlikContactlessUiInitializer(
    private val application: Application,
    private val dynatraceManager: DynatraceLogger,
    private val notificationService: BlikContactlessNotifier,
    private val transactionStatusEventBus: SignalBus,
    private val appScope: CoroutineScopeProvider
) {

    /**
     * Each call launches one more collector on the bus, so after a second call every result would
     * be handled twice.
     */
    @Suppress("LongMethod")
    fun initialize() {
        // onEach only attaches the handler; collection starts with launchIn below and runs in the
        // scope from appScope.ioScope for as long as that scope lives.
        transactionStatusEventBus.eventFlow.onEach { result ->
            when (result) {
                is TransactionResult.TransactionSuccess ->
                    displaySuccess(result.amount)
                TransactionResult.AuthorizationRequired ->
                    application.startActivity(BiometricAuthActivity.newIntent(application))
                // TransactionFailure and DeactivatedTransactionFailure show the same title and
                // text on the error screen.
                TransactionResult.TransactionFailure ->
                    displayError(
                        R.string.blik_contactless_stepTransactionFailedTitle2,
                        R.string.blik_contactless_stepTransactionFailedText
                    )
                // Only the body is passed, so the default authentication-error title is used; the
                // ATM failure case below gets that same title.
                TransactionResult.AuthorizationError -> {
                    result.displayNotificationWithTitle(
                        tb = R.string.blik_contactless_stepAuthenticationErrorText
                    )
                }
                TransactionResult.CashWithdrawalFromAnAtmFailure ->
                    result.displayNotificationWithTitle(
                        tb = R.string.blik_contactless_atmFailureNotificationText
                    )
                TransactionResult.LowCredentialWarning -> {
                    result.displayNotificationWithTitle(
                        R.string.blik_contactless_lowCredentialsBlikContactlessTitle,
                        R.string.blik_contactless_lowCredentialsBlikContactlessText
                    )
                }
                TransactionResult.LastTransactionCredentialsWarning ->
                    result.displayNotificationWithTitle(
                        R.string.blik_contactless_lastCredentialsTitle,
                        R.string.blik_contactless_lastCredentialsTitleText
                    )
                TransactionResult.NoTransactionCredentialsError ->
                    displayError(
                        R.string.blik_contactless_noTransactions,
                        R.string.blik_contactless_noTransactions_text
                    )
                TransactionResult.TransactionCredentialsRenewalSuccess ->
                    result.displayNotificationWithTitle(
                        R.string.blik_contactless_stepActivationTitle,
                        R.string.blik_contactless_credentialRenewalSucceeded
                    )
                TransactionResult.TerminalError ->
                    displayError(
                        R.string.blik_contactless_stepTerminalErrorTitle,
                        R.string.blik_contactless_stepTerminalError
                    )
                TransactionResult.DeactivatedTransactionFailure ->
                    displayError(
                        R.string.blik_contactless_stepTransactionFailedTitle2,
                        R.string.blik_contactless_stepTransactionFailedText
                    )

                // Both security cases use the text-only helper, which supplies the default text
                // title and the second notification ID.
                TransactionResult.SecurityIssueRootError ->
                    result.displayNotificationWithText(R.string.blik_contactless_securityIssue)

                TransactionResult.SecurityIssueScreenBlockError ->
                    result.displayNotificationWithText(R.string.blik_contactless_securityIssueScreenBlock)
            }
        }.launchIn(appScope.ioScope)
    }

    /**
     * th falls back to the authentication-error notification title. Every notification from this
     * helper uses TITLE_NOTIFICATION_ID, whatever result it reports, and the log line embeds the
     * result's toString.
     */
    private fun TransactionResult.displayNotificationWithTitle(
        th: Int = R.string.blik_contactless_stepAuthenticationErrorNotificationTitle,
        tb: Int
    ) {
        dynatraceManager.sendMessage("Displaying notification: $this")
        notificationService.showNotification(TITLE_NOTIFICATION_ID, th, tb)
    }

    private fun TransactionResult.displayNotificationWithText(tb: Int) {
        dynatraceManager.sendMessage("Displaying notification: $this")
        notificationService.showNotification(
            TEXT_NOTIFICATION_ID,
            R.string.blik_contactless_defaultTextTitle,
            tb
        )
    }

    /**
     * Wraps the two string resource IDs in a TransactionErrorModel and opens TransactionActivity
     * in its Error state, starting it from the application context rather than from an activity.
     */
    private fun displayError(errorTitleResourcesId: Int, errorTextResourcesId: Int) {
        application.startActivity(
            TransactionActivity.newIntent(
                application,
                TransactionStatus.Error(TransactionErrorModel(errorTitleResourcesId, errorTextResourcesId))
            )
        )
    }

    private fun displaySuccess(amount: TransactionAmountModel) =
        application.startActivity(TransactionActivity.newIntent(application, TransactionStatus.Success(amount)))

    /**
     * Fixed IDs passed to the notifier: one for notifications with a chosen title, one for
     * text-only notifications.
     */
    private companion object {
        const val TITLE_NOTIFICATION_ID = 605525
        const val TEXT_NOTIFICATION_ID = 605526
    }
}
