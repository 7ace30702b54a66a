/*
 * Supplies up to three optional header buttons; each is null unless an implementer overrides it.
 */
package product.header

interface HeaderButtonsProvider {
    val firstButton: OneProductHeaderButtonConfiguration?
        get() = null
    val secondButton: OneProductHeaderButtonConfiguration?
        get() = null
    val thirdButton: OneProductHeaderButtonConfiguration?
        get() = null
}
