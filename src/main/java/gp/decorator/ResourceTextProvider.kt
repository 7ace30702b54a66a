/*
 * Supplies default text helpers that all read localized strings through one abstract
 * getStringLoader, so an implementer has to supply only the loader. Plain-string helpers finish
 * with toString, and styled ones with toAnnotatedString. The formatted variants first turn their
 * placeholder-value pairs into StringReplacement objects through the private toReplacements.
 */
package gp.decorator

import accessibility.toAnnotatedString
import androidx.compose.ui.text.AnnotatedString
import app.resources5.LocalizedStrings
import com.calnono.one.strings.StringReplacement

interface ResourceTextProvider {
    fun getString(id: Int): String {
        return getStringLoader().getString(id).toString()
    }

    fun getStringWithReplacements(
        id: Int,
        vararg replacements: Pair<StringReplacement.Placeholder, Any>
    ): String {
        return getStringLoader()
            .formatString(
                id,
                *replacements.toReplacements()
            )
            .toString()
    }

    fun getStyledText(id: Int): AnnotatedString {
        return getStringLoader().getString(id).toAnnotatedString()
    }

    /**
     * quantity goes to formatPluralString on its own, apart from the replacements, which are
     * converted and spread exactly as in the non-plural helpers.
     */
    fun getPluralStyledText(
        id: Int,
        quantity: Int,
        vararg replacements: Pair<StringReplacement.Placeholder, Any>
    ): AnnotatedString {
        return getStringLoader()
            .formatPluralString(
                id,
                quantity,
                *replacements.toReplacements()
            )
            .toAnnotatedString()
    }

    fun getStyledTextWithReplacements(
        id: Int,
        vararg replacements: Pair<StringReplacement.Placeholder, Any>
    ): AnnotatedString {
        return getStringLoader()
            .formatString(
                id,
                *replacements.toReplacements()
            )
            .toAnnotatedString()
    }

    fun getStringLoader(): LocalizedStrings

    /**
     * Each value is turned into text with toString before it becomes a replacement, so an Int 5
     * fills its placeholder as "5". Order is kept, and an empty array yields no replacements.
     */
    private fun Array<out Pair<StringReplacement.Placeholder, Any>>.toReplacements(): Array<StringReplacement> {
        return this.map { (placeholder, value) ->
            StringReplacement.of(placeholder).withText(value.toString())
        }.toTypedArray()
    }
}
