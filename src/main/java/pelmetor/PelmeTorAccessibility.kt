/*
 * Accessibility settings: font scaling defaults on, and the content description is optional.
 */
package pelmetor

data class PelmeTorAccessibility(
    val fontScaling: Boolean = true,
    val contentDescription: String? = null
)
