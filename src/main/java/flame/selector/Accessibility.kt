package flame.selector

/**
 * Accessibility texts of the selector container: the content and state descriptions of its
 * default, disabled and selected states, and the descriptions of its logo and subtitle. A null
 * description is left out.
 */
internal interface Accessibility {
    val defaultContentDescription: String?

    /** Unset unless an implementation gives one. */
    val defaultStateDescription: String?
        get() = null

    val disabledContentDescription: String?

    val disabledStateDescription: String?

    val logoContentDescription: String?

    val selectedContentDescription: String?

    val selectedStateDescription: String?

    val subtitleContentDescription: String?
}
