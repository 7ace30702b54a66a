/*
 * Closed set of actions emitted by the QR camera flow, covering the camera permission steps,
 * closing the module and scan outcomes. ValidQrCode keeps the raw scanned string alongside its
 * QrTransferData.
 */
package qrcamera

import app.qr.transfer.QrTransferData
import com.calnono.one.domain.error.GlobalErrorType

sealed class QrCameraAction {
    data class ValidQrCode(val rawQrString: String, val transferData: QrTransferData): QrCameraAction()
    data class InitialError(val errorType: GlobalErrorType): QrCameraAction()
    data object CloseModule: QrCameraAction()
    data object CheckCameraPermission: QrCameraAction()
    data object CameraAccessGranted: QrCameraAction()
    data object OpenCameraAccessDeniedRationale: QrCameraAction()
    data object DataNotValid: QrCameraAction()
}
