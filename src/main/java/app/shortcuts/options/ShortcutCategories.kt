/*
 * Gathers shortcut options per product area. allOptions concatenates them in a fixed order that
 * differs from the declaration order. Eleven areas default to an empty list, while the last seven
 * have no default and must be supplied by every implementer.
 */
package app.shortcuts.options

import com.calnono.one.domain.common.navigation.NavigationOption

interface ShortcutCategories {
    /**
     * Concatenates seventeen lists, starting with accountOptions and ending with insuranceOptions.
     * Options appearing in more than one list are kept once per list.
     */
    val allOptions: List<NavigationOption>
        get() = accountOptions + helpOptions + dorviVan + fundOptions + profileOptions + stockOptions +
                savingsOptions + investmentOptions + paymentOptions + securityOptions + cardOptions + billOptions +
                depositOptions + pensionOptions + transferOptions + mortgageOptions + insuranceOptions
    val accountOptions: List<NavigationOption>
        get() = emptyList()
    val cardOptions: List<NavigationOption>
        get() = emptyList()
    val transferOptions: List<NavigationOption>
        get() = emptyList()
    /**
     * featuredOptions is not part of allOptions, so featured entries appear there only if another
     * list also contains them.
     */
    val featuredOptions: List<NavigationOption>
        get() = emptyList()
    val paymentOptions: List<NavigationOption>
        get() = emptyList()
    val billOptions: List<NavigationOption>
        get() = emptyList()
    val savingsOptions: List<NavigationOption>
        get() = emptyList()
    val investmentOptions: List<NavigationOption>
        get() = emptyList()
    val dorviVan: List<NavigationOption>
        get() = emptyList()
    val insuranceOptions: List<NavigationOption>
        get() = emptyList()
    val pensionOptions: List<NavigationOption>
        get() = emptyList()
    /**
     * From here down no getter is given, so each implementer must provide these seven lists.
     */
    val mortgageOptions: List<NavigationOption>
    val fundOptions: List<NavigationOption>
    val stockOptions: List<NavigationOption>
    val depositOptions: List<NavigationOption>
    val securityOptions: List<NavigationOption>
    val profileOptions: List<NavigationOption>
    val helpOptions: List<NavigationOption>
}
