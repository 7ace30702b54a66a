/*
 * Declares the contract for running a biometric prompt that unlocks a cipher. The outcome comes
 * back through Callback as the processed string, an error type, or an attempt that failed but did
 * not end the prompt.
 */
package biometric

import androidx.fragment.app.FragmentActivity
import com.calnono.one.biometrics.model.ErrorType
import com.calnono.one.biometrics.model.SensorState

interface BiometricCryptoHandler {

    interface Callback {
        fun onSuccess(data: String)
        fun onError(type: ErrorType)
        /**
         * Defaults to doing nothing, so implementers override it only when they need to react to a
         * rejected attempt.
         */
        fun onFailed() = Unit
    }

    fun getSensorState(): SensorState
    fun canAuthenticate(): Boolean
    fun isHardwareUnsupported(): Boolean
    fun cancelAuthentication()
    fun authenticateToEncrypt(activity: FragmentActivity, data: String, key: String, callback: Callback)
    fun authenticateToDecrypt(activity: FragmentActivity, data: String, key: String, callback: Callback)
}
