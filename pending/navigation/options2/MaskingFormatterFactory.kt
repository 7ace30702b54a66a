/*
 * Dagger factory for MaskingFormatter. It reads the LocalizedStrings provider only when get is
 * called, not at construction.
 */
package navigation.options2

import annotations.MethodMarker
import app.resources5.LocalizedStrings
import javax.inject.Provider
import dagger.internal.Factory

class MaskingFormatterFactory (
    private val stringLoader: Provider<LocalizedStrings>
) : Factory<MaskingFormatter> {

    /**
     * Each call fetches the strings from the provider and returns a new MaskingFormatter. Nothing
     * is cached here.
     */
    override fun get(): MaskingFormatter =
        createFormatter(
            stringLoader.get()
        )

    companion object {

        @JvmField
        public val SIZE = 8

        @JvmStatic
        @MethodMarker
        fun create(stringLoader: Provider<LocalizedStrings>): MaskingFormatterFactory =
            MaskingFormatterFactory(stringLoader)

        @MethodMarker
        fun createFormatter(stringLoader: LocalizedStrings): MaskingFormatter =
            MaskingFormatter(stringLoader)
    }
}
