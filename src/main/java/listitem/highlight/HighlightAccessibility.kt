package listitem.highlight

import androidx.compose.ui.focus.FocusRequester

/**
 * Interface representing accessibility settings for a highlight item.
 */
interface HighlightAccessibility {
    /**
     * The content description for additional information.
     */
    val additionalInfoContentDescription: String?

    /**
     * The focus requester for additional information.
     */
    val additionalInfoFocusRequester: FocusRequester?

    /**
     * The content description for the description.
     */
    val descriptionContentDescription: String?

    /**
     * The focus requester for the description.
     */
    val descriptionFocusRequester: FocusRequester?

    /**
     * The content description for the label.
     */
    val labelContentDescription: String?

    /**
     * The focus requester for the label.
     */
    val labelFocusRequester: FocusRequester?

    /**
     * The focus requester for the link action.
     */
    val linkActionFocusRequester: FocusRequester?

    /**
     * The content description for the link action text.
     */
    val linkActionTextContentDescription: String?
}
