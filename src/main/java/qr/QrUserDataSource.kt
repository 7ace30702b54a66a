/*
 * Declares an interface that reports access validity and the user type for QR transfers.
 */
package qr

import app.core.result.Result2
import app.qr.transfer.QrTransferState
import com.calnono.one.pl.qrcode.domain.model.QrUserType

interface QrUserDataSource {

    fun validateAccess(): Result2<Boolean, QrTransferState>

    fun getUserType(): QrUserType
}
