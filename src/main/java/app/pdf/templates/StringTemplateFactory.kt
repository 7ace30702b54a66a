/*
 * Dagger factory that builds PolandTransactionDetailStatusMapper from LocalizedStrings, imported
 * here under the alias StringLoader. Each get() takes an instance from the provider and builds a
 * new mapper. The static create builds the factory and createTemplate builds the mapper directly.
 */
package app.pdf.templates

import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider
import app.resources5.LocalizedStrings as StringLoader

class StringTemplateFactory(
    private val stringLoaderProvider: Provider<StringLoader>,
) : Factory<PolandTransactionDetailStatusMapper> {

    override fun get() = createTemplate(stringLoaderProvider.get())

    companion object Creator {

        @MethodMarker
        @JvmStatic
        fun create(stringLoaderProvider: Provider<StringLoader>) =
            StringTemplateFactory(stringLoaderProvider)

        @MethodMarker
        @JvmStatic
        fun createTemplate(
            stringLoader: StringLoader,
        ) = PolandTransactionDetailStatusMapper(stringLoader)
    }
}
