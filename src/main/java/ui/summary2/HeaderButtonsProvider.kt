/*
 * Supplies up to three header buttons, each null unless an implementer overrides it.
 */
package ui.summary2

interface HeaderButtonsProvider {
    val primaryButton: HeaderButtonConfiguration?
        get() = null

    val secondaryButton: HeaderButtonConfiguration?
        get() = null

    val tertiaryButton: HeaderButtonConfiguration?
        get() = null
}
