package blik.result

import security.state.SecurityIssue

/**
 * Why selecting contactless BLIK was refused: the device has a security issue (no screen lock,
 * rooted). mapTransactionKind turns it into a PaymentError.
 */
sealed class ScaSuccess {
    data class Failed(val issue: SecurityIssue) : ScaSuccess()
}
