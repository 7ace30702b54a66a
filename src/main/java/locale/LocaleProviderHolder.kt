/*
 * Holds one process-wide provider, created by the factory when the holder is first used.
 */
package locale

internal object LocaleProviderHolder {
    @JvmStatic
    val provider = LocaleProviderFactory.create()
}
