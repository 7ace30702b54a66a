/*
 * symbolFirst and codeFirst default to false; only isSymbolBehind must be implemented.
 */
package currency.format

interface SymbolPlacement {
    fun symbolFirst(): Boolean = false
    fun codeFirst(): Boolean = false
    fun isSymbolBehind(): Boolean
}
