/*
 * Registers a key-spec configurer with GCMEncryptor so that its keys can be used only after user
 * authentication and become invalid when new biometrics are enrolled.
 */
package crypto.biometric

import android.security.keystore.KeyGenParameterSpec
import com.calnono.one.crypto.encryptor.gcm.GCMEncryptor

class BiometricGcmEncryptor : GCMEncryptor() {

    init {
        setBuilderConfigurer { builder ->
            configureKeySpec(builder)
        }
    }

    private fun configureKeySpec(builder: KeyGenParameterSpec.Builder) {
        builder.setUserAuthenticationRequired(true)
        builder.setInvalidatedByBiometricEnrollment(true)
    }

}
