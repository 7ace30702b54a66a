package flame.selector

import androidx.compose.ui.text.AnnotatedString

/**
 *
 * AnnotatedAccessibility
 *
 * An interface that defines the accessibility-related properties of a selector.
 *
 *  @property defaultContentDescription The content description of the element in its default state.
 *  @property defaultStateDescription The state description of the element in its default state.
 *  @property defaultAnnotatedDescription An optional `AnnotatedString` description of the element in its default state.
 *  @property disabledStateDescription The state description of the element when it is disabled.
 *  @property logoContentDescription An optional description of a logo element, if present.
 *  @property disabledContentDescription The content description of the element when it is disabled.
 *  @property selectedStateDescription The state description of the element when it is selected.
 *  @property title An optional `AnnotatedString` representing the title of the element.
 *
 */
interface AnnotatedAccessibility {
    /**
     *  Content description of the selector in its default state.
     */
    val defaultContentDescription: String?

    /**
     *  State description of the selector in its default state.
     */
    val defaultStateDescription: String?

    /**
     *  Annotated description of the selector in its default state.
     */
    val defaultAnnotatedDescription: AnnotatedString?

    /**
     *  State description of the selector when it is disabled.
     */
    val disabledStateDescription: String?

    /**
     * Content description of the logo element.
     */
    val logoContentDescription: String?

    /**
     * Content description of the selector when it is disabled.
     */
    val disabledContentDescription: String?

    /**
     * State description of the selector when it is selected.
     */
    val selectedStateDescription: String?

    /**
     * Title of the selector.
     */
    val title: AnnotatedString?
}
