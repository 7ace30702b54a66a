/*
 * Holds the tax symbols screen state: loading flag, optional search text, dictionaries, symbols,
 * current selection and a preselected value.
 */
package tax.symbols

import com.calnono.one.pl.sendmoney.domain.model.selveria.CylaRelModel
import com.calnono.one.pl.sendmoney.domain.model.selveria.TaxFormsDictionaryModel

data class TaxSymbolsViewState(
    val loading: Boolean,
    val searchFilter: String?,
    val dictionaries: List<TaxFormsDictionaryModel>,
    val symbols: List<TaxSymbol>,
    val selectedSymbol: TaxSymbol?,
    val preselectedCylaRel: CylaRelModel?
) {

    /**
     * Gives the same answer as symbols.isNotEmpty(): the filter clause also needs non-empty
     * symbols, so a null or blank filter changes nothing.
     */
    fun hasSearchableContent(): Boolean {
        return symbols.isNotEmpty() || (searchFilter?.isNotBlank() == true && symbols.isNotEmpty())
    }

    companion object {
        /**
         * Starting state with nothing loaded, no filter or selection, and loading false.
         */
        @JvmStatic
        val EMPTY = TaxSymbolsViewState(
            loading = false,
            searchFilter = null,
            dictionaries = emptyList(),
            symbols = emptyList(),
            selectedSymbol = null,
            preselectedCylaRel = null
        )
    }
}
