/*
 * Declares member-injection methods for five cookies-policy UI classes. Anvil's @ContributesTo
 * merges the interface into the component for AppScope, so each of these classes can ask that
 * component to fill its @Inject members. The overload that runs is picked by the static type of
 * the argument.
 */
package app.cookiespolicy.inject

import injection.config.AppScope
import com.calnono.one.pl.cookiespolicy.ui.feature.PolandCookiesPolicyContainerFragment
import com.calnono.one.pl.cookiespolicy.ui.feature.beforelogin.PolandCookiesPolicyDocumentDialog
import com.calnono.one.pl.cookiespolicy.ui.feature.bottomsheet.CookiesPolicyBottomSheet
import com.calnono.one.pl.cookiespolicy.ui.feature.main.PolandCookiesPolicyDocumentFragment
import com.calnono.one.pl.cookiespolicy.ui.feature.management.CookiesPolicyManagementFragment
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(scope = AppScope::class)
interface CookiesPolicyInjector {
    fun inject(fragment: PolandCookiesPolicyContainerFragment)

    fun inject(dialog: PolandCookiesPolicyDocumentDialog)

    fun inject(fragment: CookiesPolicyBottomSheet)

    fun inject(fragment: PolandCookiesPolicyDocumentFragment)

    fun inject(fragment: CookiesPolicyManagementFragment)
}
