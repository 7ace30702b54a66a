/*
 * isVisible and isCodeVisible have no defaults, so every implementer must answer both.
 */
package currency.format

interface SymbolVisibility {
    fun isVisible(): Boolean
    fun isCodeVisible(): Boolean
}
