/*
 * Drives an androidx BiometricPrompt around a cipher so that text is processed only after a strong
 * biometric check. Each authenticateTo call stores its input and callback in fields, prepares a
 * cipher through BiometricGcmEncryptor, creates a prompt on the activity and shows it from the
 * main thread. authCallback is the single listener for every prompt. On success it runs the
 * authenticated cipher or signature over the stored data and passes the result on, then clears
 * callback and prompt; errors clear them too. Because this state lives in fields, only one request
 * can be in flight, and a new call replaces the previous callback.
 */
package biometric

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import app.codec.Base64Codec
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.one.biometrics.model.ErrorType
import com.calnono.one.biometrics.model.SensorState
import com.squareup.anvil.annotations.ContributesBinding
import crypto.biometric.BiometricGcmEncryptor
import injection.config.AppScope
import java.security.GeneralSecurityException
import java.security.ProviderException
import java.security.Signature
import javax.crypto.Cipher
import security.keys.KeyPairManager

@SuppressLint("ObsoleteSdkInt")
@ContributesBinding(
    boundType = BiometricCryptoHandler::class,
    scope = AppScope::class
)
class BiometricCryptoHandlerImpl(
    private val biometricCrypto: BiometricGcmEncryptor,
    private val stringLoader: LocalizedStrings,
    private val asymmetricKeyStorage: KeyPairManager,
    private val context: Context,
) : BiometricCryptoHandler {

    private var allowedAuthenticators = BIOMETRIC_WEAK
    /**
     * Input captured by the last authenticateTo call and read by encryptData or signData once the
     * prompt succeeds; resetState does not clear it.
     */
    private var data = ""
    /**
     * Cleared after a success or an error, so later events from the same prompt reach no one.
     */
    private var callback: BiometricCryptoHandler.Callback? = null
    /**
     * Kept so that cancelAuthentication can stop the prompt currently shown.
     */
    private var prompt: BiometricPrompt? = null

    private val authCallback: BiometricPrompt.AuthenticationCallback = object : BiometricPrompt.AuthenticationCallback() {

        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            super.onAuthenticationError(errorCode, errString)
            // The platform error code is mapped to ErrorType before notifying, and the caller's
            // callback is then dropped.
            val errorType = ErrorType.fromErrorCode(errorCode)
            callback?.onError(errorType)
            resetState()
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)
            //Crypto object is only available when properly
            //initialized cipher or signature was submitted.
            result.cryptoObject?.cipher?.onCipherAuthenticated()
            result.cryptoObject?.signature?.onSignatureAuthenticated()
            // The reset runs after the result has been delivered, so callback is still set while
            // encryptData or signData use it.
            resetState()
        }

        // A rejected attempt is not terminal; the prompt stays up, so the state is kept for the
        // next try.
        override fun onAuthenticationFailed() {
            super.onAuthenticationFailed()
            callback?.onFailed()
        }
    }

    /**
     * Checks BIOMETRIC_STRONG only; any status other than success or none enrolled, such as no
     * hardware, counts as UNAVAILABLE.
     */
    override fun getSensorState(): SensorState =
        when (BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> SensorState.NOT_ENROLLED
            BiometricManager.BIOMETRIC_SUCCESS -> SensorState.ACTIVE
            else -> SensorState.UNAVAILABLE
        }

    override fun authenticateToEncrypt(
        activity: FragmentActivity,
        data: String,
        key: String,
        callback: BiometricCryptoHandler.Callback
    ) {
        // Stored before the cipher is built so that authCallback can use them; on a
        // ProviderException the callback is told directly and no prompt is shown.
        this.data = data
        this.callback = callback
        try {
            val cipher = biometricCrypto.initDecryptCipher(key, data)

            prompt = activity.createPrompt()

            // The prompt field is read when the posted block runs, so a cancelAuthentication in
            // between leaves it null and nothing is shown.
            Handler(Looper.getMainLooper()).post {
                prompt?.showPromptForEncrypt(cipher)
            }
        } catch (e: ProviderException) {
            callback.onError(ErrorType.UNABLE_TO_PROCESS)
            return
        }
    }

    override fun canAuthenticate(): Boolean {
        return BiometricManager.from(context).canAuthenticate(BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS
    }

    override fun cancelAuthentication() {
        prompt?.cancelAuthentication()
        prompt = null
    }

    /**
     * From Android Q on, the status is compared with BIOMETRIC_ERROR_HW_UNAVAILABLE; below Q, it
     * is compared with BIOMETRIC_ERROR_NO_HARDWARE.
     */
    override fun isHardwareUnsupported(): Boolean {
        val result = BiometricManager.from(context).canAuthenticate(BIOMETRIC_STRONG)
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                result != BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE
            }
            else -> result != BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
        }
    }

    override fun authenticateToDecrypt(
        activity: FragmentActivity,
        data: String,
        key: String,
        callback: BiometricCryptoHandler.Callback
    ) {
        this.data = data
        this.callback = callback
        try {
            // Here the cipher is built from key alone; data is used only after authentication,
            // inside crypt.
            val cipher = biometricCrypto.initEncryptCipher(key)

            prompt = activity.createPrompt()

            Handler(Looper.getMainLooper()).post {
                prompt?.showPromptForDecrypt(cipher)
            }
        } catch (e: ProviderException) {
            callback.onError(ErrorType.UNABLE_TO_PROCESS)
            return
        }
    }

    private fun FragmentActivity.createPrompt(): BiometricPrompt {
        return BiometricPrompt(this, authCallback)
    }

    private fun BiometricPrompt.showPromptForDecrypt(cipher: Cipher) {
        authenticate(createPromptInfo(), BiometricPrompt.CryptoObject(cipher))
    }

    private fun BiometricPrompt.showPromptForEncrypt(cipher: Cipher) {
        authenticate(createPromptInfo(), BiometricPrompt.CryptoObject(cipher))
    }

    private fun Cipher.onCipherAuthenticated() = encryptData(this)

    /**
     * Reached only when the CryptoObject carries a Signature, while both prompts in this class
     * submit a cipher.
     */
    private fun Signature.onSignatureAuthenticated() = signData(this)

    private fun encryptData(cipher: Cipher) {
        try {
            callback?.onSuccess(biometricCrypto.crypt(cipher, data))
        } catch (e: GeneralSecurityException) {
            callback?.onError(ErrorType.BIOMETRICS_CHANGED)
        }
    }

    private fun createPromptInfo(): BiometricPrompt.PromptInfo {
        return BiometricPrompt.PromptInfo.Builder()
            .setTitle(stringLoader.getString(ResourceIds2.biometricPromptTitle))
            .setSubtitle(stringLoader.getString(ResourceIds2.biometricPromptSubtitle))
            .setDescription(stringLoader.getString(ResourceIds2.biometricPromptDescription))
            .setNegativeButtonText(stringLoader.getString(ResourceIds2.biometricPromptNegativeButton))
            .setAllowedAuthenticators(BIOMETRIC_STRONG)
            .build()
    }

    private fun resetState() {
        callback = null
        prompt = null
    }

    private fun signData(signature: Signature) {
        val encrypted = try {
            signature.run {
                // Signs the UTF-8 bytes of data and returns the signature Base64-encoded; any
                // exception becomes UNABLE_TO_PROCESS, and onSuccess is not called.
                update(data.toByteArray())
                sign()
            }.encode()
        } catch (e: Exception) {
            callback?.onError(ErrorType.UNABLE_TO_PROCESS)
            return
        }
        callback?.onSuccess(encrypted)
    }

    private fun ByteArray.encode(): String = Base64Codec.encode(this)
}
