/*
 * Fallback TagAccessibility used by TagAccessibilityBuilder: every description and the importance
 * flag are null, and font scaling is off.
 */
package tag

object TagAccessibilityDefaults : TagAccessibility {
    override val contentDescription: String? =
        null
    override fun fontScaling(): Boolean =
        false

    override fun iconContentDescription(): String? =
        null

    override fun importantForAccessibility(): Boolean? =
        null

    override fun onClickDescription(): String? =
        null

}
