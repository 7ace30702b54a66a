/*
 * Holds an optional dictionary result. empty starts with none, and withDictionary returns a copy
 * that replaces it.
 */
package app.taxform

import com.calnono.one.pl.sendmoney.domain.model.selveria.TaxFormsDictionaryModel

data class CylaRelFormResults(
    val dictionary: TaxFormsDictionaryModel?
) {
    fun withDictionary(dictionary: TaxFormsDictionaryModel?) =
        copy(dictionary = dictionary)


    companion object {
        val empty = CylaRelFormResults(null)
    }
}
