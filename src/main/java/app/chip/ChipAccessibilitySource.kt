/*
 * Declares seven nullable accessibility values; ChipAccessibilityData and
 * ChipAccessibilityDefaults implement it, and ChipAccessibilityBuilder both reads it and produces
 * it.
 */
package app.chip

interface ChipAccessibilitySource {

    fun getAccessibilityImportance(): Boolean?
    fun getAccessibilityClickContentDescription(): String?
    fun getAccessibilitySelectedContentDescription(): String?
    fun getAccessibilityDisabledContentDescription(): String?
    fun getAccessibilityEnabledContentDescription(): String?
    fun isFontScalingEnabled(): Boolean?
    fun getContentDescription(): String?
}
