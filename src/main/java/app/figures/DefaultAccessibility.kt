/*
 * Supplies the fallback values AccessibilityBuilder reads when it has no source: every description
 * and focus requester is null and font scaling is off.
 */
package app.figures

import androidx.compose.ui.focus.FocusRequester

object DefaultAccessibility : AccessibilityConfig {
    override val textFocusRequester: FocusRequester? = null

    override val labelContentDescription: String? = null

    override val textContentDescription: String? = null

    override val descriptionContentDescription: String? = null

    override val additionalInfoContentDescription: String? = null

    override val descriptionFocusRequester: FocusRequester? = null

    override val labelFocusRequester: FocusRequester? = null

    override val fontScaling: Boolean = false
}
