/*
 * Shared, argument-free Dagger factory for HtmlFormatter. INSTANCE and getInstance expose the same
 * object, and each get() builds a new formatter.
 */
package app.html

import annotations.MethodMarker
import dagger.internal.Factory

class HtmlFormatterFactory private constructor() : Factory<HtmlFormatter> {

    companion object {
        @JvmField
        val INSTANCE: HtmlFormatterFactory = HtmlFormatterFactory()

        @JvmStatic
        @MethodMarker
        fun getInstance(): HtmlFormatterFactory {
            return INSTANCE
        }

        @JvmStatic
        @MethodMarker
        fun createHtmlFormatter(): HtmlFormatter {
            return HtmlFormatter()
        }
    }

    override fun get(): HtmlFormatter {
        return createHtmlFormatter()
    }
}
