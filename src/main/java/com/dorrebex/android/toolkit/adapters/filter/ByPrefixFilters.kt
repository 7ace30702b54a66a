/*
 * Builds (text, item) predicates for list filtering: the text and each non-null field value pass
 * through one transform, replaceDiacritics by default, and a contains or startsWith check,
 * case-insensitive by default, decides each field.
 */
package com.dorrebex.android.toolkit.adapters.filter

import com.dorrebex.android.toolkit.text.replaceDiacritics

fun <T : Any> oneOfFieldsContainsText(
    transform: String.() -> String = { replaceDiacritics() },
    ignoreCase: Boolean = true,
    vararg fields: (T) -> String?
): (String, T) -> Boolean =
    oneOfFieldsMatchText(transform, { fieldText, prefix -> fieldText.contains(prefix, ignoreCase) }, *fields)

fun <T : Any> oneOfFieldsStartsWithPrefix(
    transform: String.() -> String = { replaceDiacritics() },
    ignoreCase: Boolean = true,
    vararg fields: (T) -> String?
): (String, T) -> Boolean =
    oneOfFieldsMatchText(transform, { fieldText, prefix -> fieldText.startsWith(prefix, ignoreCase) }, *fields)

fun <T : Any> oneOfFieldsMatchText(
    transform: String.() -> String = { replaceDiacritics() },
    check: (String, String) -> Boolean,
    vararg fields: (T) -> String?
): (String, T) -> Boolean {
    return { prefix: String, item: T ->
        val transformedPrefix = prefix.transform()
        // After the first matching field the fold keeps true without reading later fields; a null
        // field counts as no match, and no fields gives false.
        fields.fold(false) { matching, field ->
            if (matching) return@fold true
            field(item)?.transform()?.run { check(this, transformedPrefix) } ?: false
        }
    }
}
