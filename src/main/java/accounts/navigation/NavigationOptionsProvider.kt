/*
 * Declares lookups of NavigationOption lists by account id, one per area plus a map grouping them
 * under string keys, and an id-independent check of whether any options exist.
 */
package accounts.navigation

import com.calnono.one.domain.common.navigation.NavigationOption

// Navigation options offered for accounts
interface NavigationOptionsProvider {
    fun getAccountOptions(accountId: String): List<NavigationOption>
    fun getPaymentOptions(accountId: String): List<NavigationOption>
    fun getTransferOptions(accountId: String): List<NavigationOption>
    fun getOptionsByCategory(accountId: String): Map<String, List<NavigationOption>>
    fun hasNavigationOptions(): Boolean
    fun getDetailOptions(accountId: String): List<NavigationOption>
}
