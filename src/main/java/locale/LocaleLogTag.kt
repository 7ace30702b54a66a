/*
 * Holds the log tag string shared by the locale code.
 */
package locale

internal object LocaleLogTag {
    @JvmStatic
    val tag: String = "Locale"
}
