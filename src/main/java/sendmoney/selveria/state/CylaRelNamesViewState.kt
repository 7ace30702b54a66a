/*
 * Immutable screen state for choosing an external tax account, holding the full, filtered and
 * recent account lists plus the search text and current selection; empty supplies the starting
 * value.
 */
package sendmoney.selveria.state

import com.calnono.one.pl.sendmoney.domain.model.selveria.ExternalTaxAccountModel

public data class CylaRelNamesViewState(
    val loading: Boolean,
    val accounts: List<ExternalTaxAccountModel>,
    val searchFilter: String?,
    val filteredAccounts: List<ExternalTaxAccountModel>,
    val selectedAccount: ExternalTaxAccountModel?,
    val recentAccounts: List<ExternalTaxAccountModel>
) {
    /**
     * The result equals filteredAccounts.isNotEmpty(): once that list is empty, every later branch
     * returns false whatever searchFilter holds, so a filter of "abc" with no matches gives false.
     */
    public fun hasAnyResults(): Boolean {
        var filtered = filteredAccounts
        if (filtered.isNotEmpty()) {
            return true
        }
        val filter = searchFilter
        if (filter == null) {
            return false
        }
        if (filter.isBlank()) {
            return false
        }
        filtered = filteredAccounts
        if (filtered.isEmpty()) {
            return false
        }
        return true
    }

    public companion object {
        /**
         * Starting state: not loading, no filter, nothing selected, all lists empty.
         */
        public val empty: CylaRelNamesViewState = CylaRelNamesViewState(
            
            loading = false,
            
            accounts = emptyList<ExternalTaxAccountModel>(),
            
            searchFilter = null,
            
            filteredAccounts = emptyList<ExternalTaxAccountModel>(),
            
            selectedAccount = null,
            
            recentAccounts = emptyList<ExternalTaxAccountModel>()
        )
    }
}
