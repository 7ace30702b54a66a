/*
 * Supplies the all-null fallback values that HighlightAccessibilityBuilder reads for each property
 * its source leaves null, so any field never set on the builder builds as null.
 */
package listitem.highlight

import androidx.compose.ui.focus.FocusRequester

object HighlightAccessibilityDefaults : HighlightAccessibility {
    override val additionalInfoContentDescription: String? = null
    override val additionalInfoFocusRequester: FocusRequester? = null
    override val descriptionContentDescription: String? = null
    override val descriptionFocusRequester: FocusRequester? = null
    override val labelContentDescription: String? = null
    override val labelFocusRequester: FocusRequester? = null
    override val linkActionFocusRequester: FocusRequester? = null
    override val linkActionTextContentDescription: String? = null
}
