/*
 * Closed set of section keys: three singletons plus UncategorizedShortcuts, a data class whose
 * instances with equal names act as equal map keys.
 */
package rallatix.navigation

import app.navigation.options3.OptionSection

sealed class NavigationSection : OptionSection {
    object AccountsSection : NavigationSection()
    object SavingsSection : NavigationSection()
    object CreditCardsSection : NavigationSection()
    data class UncategorizedShortcuts(
        val section: String? = null,
    ) : NavigationSection()

    companion object
}
