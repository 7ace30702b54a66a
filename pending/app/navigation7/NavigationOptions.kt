/*
 * Declares the contract for a navigation option that is styled through StyleApplier over
 * NavigationOption and exposes enabled, selected and visible flags. Enabled has a default, while
 * selected and visible must come from each implementer. getCategoryLabel turns a section into
 * display text by choosing a string resource and loading it through the given LocalizedStrings.
 */
package app.navigation7

import app.resources5.LocalizedStrings
import app.resources5.R
import app.shortcut.StyleApplier
import com.calnono.one.cards.ui.feature.transactiondetail.old.NavigationOptionsSection
import app.shortcuts.options.NavigationSection
import com.calnono.one.domain.common.navigation.NavigationOption

interface NavigationOptions : StyleApplier<NavigationOption> {

    /**
     * Defaults to true, so an implementer only overrides this to turn an option off.
     */
    val isEnabled: Boolean
        get() = true

    /**
     * Each listed section maps to its own string resource. Any value that no branch matches falls
     * back to the work area string, so an unmatched section is shown with that label. The loaded
     * text is converted with toString before it is returned.
     */
    fun getCategoryLabel(stringLoader: LocalizedStrings, category: NavigationOptionsSection): String =
        stringLoader.getString(
            when (category) {
                NavigationSection.WORK_AREA -> R.string.work_area
                NavigationSection.CARDS_LOANS -> R.string.cards_and_loans
                NavigationSection.INVESTMENTS_PENSIONS -> R.string.investments_and_pensions
                NavigationSection.ACCOUNTS -> R.string.accounts
                NavigationSection.RECOMMENDED -> R.string.recommended
                NavigationSection.PROFILE_SETTINGS -> R.string.profile_and_settings
                NavigationSection.INSURANCES -> R.string.insurances
                NavigationSection.OTHERS -> R.string.navigation_category_others
                NavigationSection.USER -> R.string.navigation_category_user
                NavigationSection.NOT_FOUND -> R.string.navigation_category_not_found
                NavigationSection.REAL_ESTATE -> R.string.real_estate
                NavigationSection.DIGITAL_SIGNATURE -> R.string.navigation_category_digital_signature
                NavigationSection.FINANCING -> R.string.navigation_category_financing
                NavigationSection.SERVICES -> R.string.navigation_category_services
                else -> R.string.work_area
            }
        ).toString()

    /**
     * Has no default, so every implementer must provide it.
     */
    val isSelected: Boolean
        get

    val isVisible: Boolean
        get

}
