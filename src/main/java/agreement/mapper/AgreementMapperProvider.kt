/*
 * Supplies AgreementMapper through a Dagger Factory. get() resolves the LocalizedStrings provider
 * and hands the result to createMapper, so each get() call builds a new mapper.
 */
package agreement.mapper

import dagger.internal.Factory
import javax.inject.Provider
import annotations.MethodMarker
import app.resources5.LocalizedStrings

class AgreementMapperProvider(
    private val stringLoader: Provider<LocalizedStrings>,
) : Factory<AgreementMapper> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            stringLoader: Provider<LocalizedStrings>,
        ): AgreementMapperProvider {
            return AgreementMapperProvider(stringLoader)
        }

        /**
         * Can also be called directly when a LocalizedStrings instance is already at hand, without
         * going through the Provider.
         */
        @MethodMarker
        fun createMapper(stringLoader: LocalizedStrings) = AgreementMapper(
            stringLoader = stringLoader
        )
    }

    override fun get(): AgreementMapper {
        return createMapper(stringLoader.get())
    }
}
