/*
 * Read-only contract for a summary item's accessibility: a content description and focus requester
 * for the text parts, plus a font-scaling flag.
 */
package app.figures

import androidx.compose.ui.focus.FocusRequester

interface AccessibilityConfig {
    val textFocusRequester: FocusRequester?
    val labelContentDescription: String?
    val textContentDescription: String?
    val descriptionContentDescription: String?
    val additionalInfoContentDescription: String?
    val descriptionFocusRequester: FocusRequester?
    val labelFocusRequester: FocusRequester?
    val fontScaling: Boolean
}
