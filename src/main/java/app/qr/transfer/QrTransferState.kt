/*
 * A sealed state type for QR transfer whose only case is the Empty object.
 */
package app.qr.transfer

sealed class QrTransferState {
    object Empty : QrTransferState()
}
