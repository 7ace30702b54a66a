/*
 * Immutable view state holding the QR user type. withUserType returns a changed copy, and
 * getDefault always returns one shared instance set to QrUserType.WRONG.
 */
package app.qr.details

import com.calnono.one.pl.qrcode.domain.model.QrUserType

data class QrDetailsViewState(
    val userType: QrUserType,
) {
    fun withUserType(userType: QrUserType): QrDetailsViewState = copy(userType = userType)
    
    companion object {

        private val DEFAULT: QrDetailsViewState = QrDetailsViewState(
            userType = QrUserType.WRONG
        )

        fun getDefault(): QrDetailsViewState = DEFAULT
    }
}
