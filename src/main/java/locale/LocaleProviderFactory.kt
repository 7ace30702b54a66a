/*
 * Builds the locale provider; each call returns a new AndroidLocaleProvider instance.
 */
package locale

internal object LocaleProviderFactory {
    @JvmStatic
    fun create(): LocaleProvider {
        return AndroidLocaleProvider()
    }
}
