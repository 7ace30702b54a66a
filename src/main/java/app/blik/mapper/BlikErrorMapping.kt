/*
 * Extension functions that each turn a BlikErrorDto into one state or result value, mostly by
 * switching on errorCode2. A few also check errorCode1 or compare the whole dto, and some ignore
 * the receiver. Any code not listed falls to the else branch of its function.
 */
package app.blik.mapper

import app.core.result.Result2
import app.core.result.failure
import app.core.result.success
import blik2.BlikAuthorizationState
import blik2.EvtaRelState
import blik2.BlikConfirmState
import blik2.BlikLoadState
import blik2.BlikOperationState
import blik2.BlikPermissionState
import blik2.BlikPinState
import blik2.BlikStepState
import blik2.BlikSubmitState
import blik2.ConfirmationResult
import blik2.PollState
import com.calnono.one.pl.data.remote.blik.dto.BlikErrorDto
import com.calnono.one.pl.data.remote.blik.dto.BlikEwalletDto
import contactless.state.AppSelectionState

/**
 * Codes 706 and 707 give BlikPermissionGranted; every other code gives Denied.
 */
fun BlikErrorDto.toAuthFailure(): BlikPermissionState =
    when (errorCode2) {
        706, 707 -> BlikPermissionState.BlikPermissionGranted
        else     -> BlikPermissionState.BlikPermissionDenied
    }

/**
 * Ignores the receiver and always returns BlikPinSet.
 */
fun BlikErrorDto.toBlockedFailure(): BlikPinState =
    BlikPinState.BlikPinSet

/**
 * Uses == against BlikErrorDto(11, 764), so the match follows that type's equals; any other error
 * gives BlikConfirmIdle.
 */
fun BlikErrorDto.toDuplicateFailure(): BlikConfirmState =
    if (this == BlikErrorDto(11, 764)) {
        BlikConfirmState.BlikConfirmDone
    } else {
        BlikConfirmState.BlikConfirmIdle
    }

fun BlikErrorDto.toExpiryFailure(): BlikSubmitState =
    when (errorCode2) {
        702  -> BlikSubmitState.BlikSubmitIdle
        704  -> BlikSubmitState.BlikSubmitDone
        else -> BlikSubmitState.BlikSubmitLoading
    }

/**
 * Codes 706 and 255 become a success with an empty list, so callers see no wallets instead of an
 * error; other codes fail with Unselected.
 */
fun BlikErrorDto.toEwalletListResult(): Result2<List<BlikEwalletDto>, AppSelectionState> =
    when {
        errorCode2 == 706 || errorCode2 == 255 -> success(emptyList())
        else                                   -> failure(AppSelectionState.Unselected)
    }

fun BlikErrorDto.toChallengeFailure(): BlikStepState =
    when (errorCode2) {
        705  -> BlikStepState.BlikStepSuccess
        731  -> BlikStepState.BlikStepLoading
        747  -> BlikStepState.BlikStepIdle
        726  -> BlikStepState.BlikStepFailure
        else -> BlikStepState.BlikStepCancelled
    }

fun BlikErrorDto.toCancelFailure(): BlikLoadState =
    when (errorCode2) {
        17, 43 -> BlikLoadState.BlikLoadLoading
        99     -> BlikLoadState.BlikLoadSuccess
        170    -> BlikLoadState.BlikLoadError
        else   -> BlikLoadState.BlikLoadIdle
    }

/**
 * Internal, so only code in the same module can call it; unlisted codes give PollState.Loading.
 */
internal fun BlikErrorDto.toStatusFailure(): PollState =
    when (errorCode2) {
        725  -> PollState.Done
        711  -> PollState.Failed
        710  -> PollState.Idle
        709  -> PollState.Cancelled
        else -> PollState.Loading
    }

/**
 * Both codes must match: (11, 728) gives Rejected, while (12, 728) gives Accepted.
 */
fun BlikErrorDto.toNotAllowedFailure(): ConfirmationResult =
    if (errorCode1 == 11 && errorCode2 == 728) ConfirmationResult.Rejected else ConfirmationResult.Accepted

/**
 * Only an error equal to BlikErrorDto(11, 711) becomes success(Unit); the rest fail with
 * ConfirmationResult.Accepted.
 */
fun BlikErrorDto.toDelayedResult(): Result2<Unit, ConfirmationResult> =
    if (this == BlikErrorDto(11, 711)) {
        success(Unit)
    } else {
        failure(ConfirmationResult.Accepted)
    }

/**
 * Ignores the receiver: every error yields EvtaRelExpired.
 */
fun BlikErrorDto.toDefaultFailure(): EvtaRelState =
    EvtaRelState.EvtaRelExpired

fun BlikErrorDto.toNewPinWaitingFailure(): BlikOperationState =
    when (errorCode2) {
        764  -> BlikOperationState.BlikOperationDone
        else -> BlikOperationState.BlikOperationIdle
    }

fun BlikErrorDto.toRetryFailure(): BlikPermissionState =
    when (errorCode2) {
        755  -> BlikPermissionState.BlikPermissionGranted
        else -> BlikPermissionState.BlikPermissionDenied
    }

/**
 * Ignores the receiver and always returns BlikAuthorizationCompleted.
 */
fun BlikErrorDto.toRejectedFailure(): BlikAuthorizationState =
    BlikAuthorizationState.BlikAuthorizationCompleted
