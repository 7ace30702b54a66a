/*
 * Checks that ErrorType.fromErrorCode maps BiometricPrompt error codes to the app's error kinds.
 */
package com.calnono.one.biometrics.model

import androidx.biometric.BiometricPrompt
import org.junit.Assert.assertEquals
import org.junit.Test

class ErrorTypeTest {

    @Test
    fun promptCodesMapToErrorTypes() {
        assertEquals(ErrorType.LOCKOUT, ErrorType.fromErrorCode(BiometricPrompt.ERROR_LOCKOUT))
        assertEquals(ErrorType.USER_CANCELED, ErrorType.fromErrorCode(BiometricPrompt.ERROR_CANCELED))
        // The pairings do not follow the names: the no-device-credential code gives
        // NO_BIOMETRICS_ENROLLED and the timeout code gives UNABLE_TO_PROCESS.
        assertEquals(ErrorType.NO_BIOMETRICS_ENROLLED, ErrorType.fromErrorCode(BiometricPrompt.ERROR_NO_DEVICE_CREDENTIAL))
        assertEquals(ErrorType.UNABLE_TO_PROCESS, ErrorType.fromErrorCode(BiometricPrompt.ERROR_TIMEOUT))
    }
}
