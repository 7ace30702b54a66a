/*
 * Holds navigation options grouped by AccountCategory.
 */
package account.options

import com.calnono.one.domain.common.navigation.NavigationOption

data class AccountOptions(
    val options: Map<AccountCategory, List<NavigationOption>> = emptyMap()
) {

    /**
     * Returns null for a category with no entry, which differs from an empty list.
     */
    fun optionsFor(category: AccountCategory): List<NavigationOption>? =
        options[category]
}
