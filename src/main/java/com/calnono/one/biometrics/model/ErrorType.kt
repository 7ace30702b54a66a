package com.calnono.one.biometrics.model

import androidx.biometric.BiometricPrompt

/**
 * Platform-independent reasons a biometric prompt can fail, mapped from BiometricPrompt error
 * codes.
 */
enum class ErrorType {

    /**
     *  Hardware is not present on the device.
     */
    HARDWARE_NOT_PRESENT,

    /**
     *  Hardware is not available at the moment.
     */
    HARDWARE_NOT_AVAILABLE,

    /**
     * No biometrics are enrolled on the device.
     */
    NO_BIOMETRICS_ENROLLED,

    /**
     *  User cancelled the authentication attempt in some way
     *  (closed the dialog, clicked the cancel button, ...).
     */
    USER_CANCELED,

    /**
     *  User clicked on the negative button in the authentication dialog.
     */
    NEGATIVE_BUTTON_CLICKED,

    /**
     *  Unable to process due to various reasons like temporary failure ...
     */
    UNABLE_TO_PROCESS,

    /**
     *  The state of the biometric sensor has changed. Biometric has been deleted (modified)
     */
    BIOMETRICS_CHANGED,

    /**
     *  The biometric sensor has been temporarily locked out due to too many unsuccessful attempts.
     */
    LOCKOUT;

    /**
     * Several platform codes share one value here, and any code not listed becomes
     * UNABLE_TO_PROCESS rather than throwing.
     */
    companion object {
        /**
         * Map error code integer to an instance of ErrorType.
         * @param errorCode error code
         * @return the matching instance of ErrorType
         */
        fun fromErrorCode(errorCode: Int): ErrorType =
            when (errorCode) {
                BiometricPrompt.ERROR_HW_NOT_PRESENT -> HARDWARE_NOT_PRESENT
                BiometricPrompt.ERROR_HW_UNAVAILABLE -> HARDWARE_NOT_AVAILABLE
                // A cancel by the user and a cancel by the system are reported the same way.
                BiometricPrompt.ERROR_USER_CANCELED, BiometricPrompt.ERROR_CANCELED -> USER_CANCELED
                BiometricPrompt.ERROR_NO_BIOMETRICS -> NO_BIOMETRICS_ENROLLED
                BiometricPrompt.ERROR_NEGATIVE_BUTTON -> NEGATIVE_BUTTON_CLICKED
                BiometricPrompt.ERROR_LOCKOUT -> LOCKOUT
                // A device with no screen lock credential is treated the same as one with no
                // biometrics enrolled.
                BiometricPrompt.ERROR_NO_DEVICE_CREDENTIAL -> NO_BIOMETRICS_ENROLLED
                else -> UNABLE_TO_PROCESS
            }
    }
}
