/*
 * Fun interface, so a lambda returning Result2<Boolean, QrCodeError> can implement it.
 */
package app.port

import app.core.result.Result2
import qrcode.QrCodeError

internal fun interface BalancePort {

    fun isAvailable(): Result2<Boolean, QrCodeError>

}
