/*
 * Supplies the starting values ChipAccessibilityBuilder falls back on when no source is given;
 * every getter returns null, and as a singleton object it holds no state.
 */
package app.chip

object ChipAccessibilityDefaults : ChipAccessibilitySource {

    override fun getAccessibilityImportance(): Boolean? = null
    override fun getAccessibilityClickContentDescription(): String? = null
    override fun getAccessibilitySelectedContentDescription(): String? = null
    override fun getAccessibilityDisabledContentDescription(): String? = null
    override fun getAccessibilityEnabledContentDescription(): String? = null
    override fun isFontScalingEnabled(): Boolean? = null
    override fun getContentDescription(): String? = null
}
