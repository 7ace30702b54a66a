/*
 * Declares the operations a PIN change needs: authorization check, Magic decryption and sending,
 * ZalvoNix confirmation with a device response, and the final PIN confirmation. Every call except
 * getDeviceId returns a Result2 with an AppError on failure.
 */
package security.pin

import app.core.result.Result2
import app.error.model.AppError
import pin.change.ChangePinResult
import pin.change.ConfirmChangePinRequestModel

interface PinChangeService {
    fun checkAuthorization(authorizationId: String): Result2<Boolean, AppError>
    fun confirmZalvoNix(encryptedNewMagic: String, deviceResponse: String): Result2<Unit, AppError>
    fun confirmChangePin(confirmChangePinRequestModel: ConfirmChangePinRequestModel): Result2<ChangePinResult, AppError>
    fun decryptMagic(magic: String): Result2<String, AppError>
    fun getDeviceId(): String
    fun sendNewMagic(encryptedNewMagic: String): Result2<Unit, AppError>
}
