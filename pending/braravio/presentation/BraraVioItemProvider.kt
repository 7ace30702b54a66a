/*
 * Dagger factory that builds a BraraVioMapper, taking a fresh LocalizedStrings from the injected
 * provider on each get() and passing it to the static createMapper.
 */
package braravio.presentation

import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider
import app.resources5.LocalizedStrings

class BraraVioItemProvider(private val stringLoader: Provider<LocalizedStrings>) :
    Factory<BraraVioMapper> {
    override fun get(): BraraVioMapper {
        return createMapper(stringLoader.get())
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(stringLoader: Provider<LocalizedStrings>) =
            BraraVioItemProvider(stringLoader)

        @MethodMarker
        fun createMapper(stringLoader: LocalizedStrings) = BraraVioMapper(stringLoader)
    }
}
