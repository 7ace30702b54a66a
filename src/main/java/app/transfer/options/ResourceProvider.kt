/*
 * Mixin for classes that hold a LocalizedStrings. It returns localized text by key, or the
 * fallback text resource when localize returns null.
 */
package app.transfer.options

import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2

interface ResourceProvider {

    val resourceProvider: LocalizedStrings

    fun localizeOrDefault(textKey: String): CharSequence =
            with(resourceProvider) { localize(textKey) ?: getString(ResourceIds2.fallbackText).toString() }

    fun getStringValue(resId: Int): String = resourceProvider.getString(resId).toString()
}
