/*
 * Dagger factory that builds an HtmlDocumentBuilder from a Provider of HtmlFormatter. The
 * formatter is fetched on each get(), not when create builds the factory.
 */
package app.html

import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider

class HtmlDocumentBuilderFactory constructor(
    private val htmlFormatterProvider: Provider<HtmlFormatter>
) : Factory<HtmlDocumentBuilder> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(htmlFormatterProvider: Provider<HtmlFormatter>): HtmlDocumentBuilderFactory {
            return HtmlDocumentBuilderFactory(htmlFormatterProvider)
        }

        /**
         * Skips the providers, so callers can pass an existing formatter directly.
         */
        @MethodMarker
        fun newInstance(htmlFormatter: HtmlFormatter): HtmlDocumentBuilder {
            return HtmlDocumentBuilder(htmlFormatter)
        }
    }

    override fun get(): HtmlDocumentBuilder = newInstance(
        htmlFormatterProvider.get()
    )
}
