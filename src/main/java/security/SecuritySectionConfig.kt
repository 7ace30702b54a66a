/*
 * Wraps a constructor flag, fixed at creation, behind a read-only property.
 */
package security

class SecuritySectionConfig(
    enableSecuritySection: Boolean
) {
    private val securityEnabled: Boolean = enableSecuritySection

    val isSecurityEnabled: Boolean
        get() = securityEnabled
}
