/*
 * Maps SCA failures and GooglePayAction values to PaymentError. The when expressions have no else
 * branch, so adding a new ScaSuccess subtype, issue type or action stops compilation until it is
 * mapped.
 */
package blik.error.mapping

import app.googlepay.GooglePayAction
import blik.result.ScaSuccess
import contactless.state.PaymentError
import security.state.SecurityIssueRoot
import security.state.SecurityIssueScreenBlock

fun ScaSuccess.mapTransactionKind(): PaymentError =
    when (this) {
        is ScaSuccess.Failed -> {
            when (issue) {
                is SecurityIssueScreenBlock    -> PaymentError.ScreenLockNotSet
                is SecurityIssueRoot           -> PaymentError.DeviceRooted
            }
        }
    }

fun GooglePayAction.mapKind(): PaymentError =
    when (this) {
        GooglePayAction.Idle -> PaymentError.Cancelled
        GooglePayAction.Done -> PaymentError.GenericError
    }
