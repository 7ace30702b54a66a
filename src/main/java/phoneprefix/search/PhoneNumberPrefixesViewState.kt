/*
 * Holds the prefix search text with its prefix list. empty returns one shared instance with no
 * prefixes.
 */
package phoneprefix.search

import com.calnono.one.pl.domain.phoneprefix.PhoneNumberPrefix

data class PhoneNumberPrefixesViewState(
    val searchText: String,
    val prefixes: List<PhoneNumberPrefix>
) {
    companion object {
        private val EMPTY = PhoneNumberPrefixesViewState("", emptyList())
        val empty get() = EMPTY
    }
}
