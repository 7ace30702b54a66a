/*
 * Contract for whatever supplies navigation options for one account id, either as separate
 * category lists or as a map keyed by group name, next to a flag that callers can check.
 */
package app.navigation15

import com.calnono.one.domain.common.navigation.NavigationOption

interface AccountNavigationOptions {

    val isEnabled: Boolean

    fun getPrimaryOptions(accountId: String): List<NavigationOption>

    fun getSecondaryOptions(accountId: String): List<NavigationOption>

    fun getOptionsByGroup(accountId: String): Map<String, List<NavigationOption>>

    fun getTransferOptions(accountId: String): List<NavigationOption>

    fun getPaymentOptions(accountId: String): List<NavigationOption>

    fun getCardOptions(accountId: String): List<NavigationOption>

}
