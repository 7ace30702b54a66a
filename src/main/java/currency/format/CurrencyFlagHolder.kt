/*
 * isEnabled reports a private flag that starts false; the object offers no setter.
 */
package currency.format

object CurrencyFlagHolder {
    private var enabled = false
    @JvmStatic
    fun isEnabled() = enabled
}
