package flame.selector

import androidx.compose.ui.text.AnnotatedString

/**
 *
 * DefaultAnnotatedAccessibility
 *
 * This object provides default values for accessibility properties related to annotated text that is used within a flame selector.
 *
 */
internal object DefaultAnnotatedAccessibility : AnnotatedAccessibility {
    override val defaultContentDescription: String? = null

    override val logoContentDescription: String? = null
    override val disabledContentDescription: String? = null
    override val disabledStateDescription: String? = null
    override val selectedStateDescription: String? = null
    override val defaultAnnotatedDescription: AnnotatedString? = null
    /**
     * Empty rather than null, so the builder falls back to an empty state description and an empty
     * title.
     */
    override val defaultStateDescription: String? = ""
    override val title: AnnotatedString? = AnnotatedString("")
}
