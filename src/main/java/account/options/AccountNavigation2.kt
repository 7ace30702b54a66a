/*
 * Contract for account navigation: implementers must supply AccountOptions and flags, while
 * filtering passes options through unchanged and identifiers and labels default to empty.
 */
package account.options

import com.calnono.one.domain.common.navigation.NavigationOption

interface AccountNavigation2 {

    fun filterNavigationOptions(options: List<NavigationOption>): List<NavigationOption> {
        return options
    }

    fun getIdentifiers(): List<String> {
        return emptyList()
    }

    fun getLabels(): List<String> {
        return emptyList()
    }

    fun getAccountOptions(): AccountOptions

    fun getFlags(): List<String>
}
