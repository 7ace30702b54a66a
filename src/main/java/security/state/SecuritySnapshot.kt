package security.state

import com.calnono.one.pl.contactlesspayment.blik.domain.model.BiometricAuthStatusTypeModel

/**
 * Exposes a biometric authentication status together with a SecurityState.
 */
interface SecuritySnapshot {
    fun getBiometricStatus(): BiometricAuthStatusTypeModel
    fun getSecurityState(): SecurityState
}
