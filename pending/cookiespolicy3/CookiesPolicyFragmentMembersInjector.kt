/*
 * Sets four dependencies on a PolandCookiesPolicyContainerFragment through static setters:
 * back-stack observable, navigator, top bar manager and string loader. Each setter writes its
 * argument straight onto the matching fragment property and returns nothing. The setters share no
 * state and can be called in any order.
 */
package cookiespolicy3

import annotations.MethodMarker
import com.calnono.one.pl.cookiespolicy.ui.feature.PolandCookiesPolicyContainerFragment
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import app.cookies.CookiesPolicyNavigator
import injection2.Marker2 as FieldInjector
import app.resources5.LocalizedStrings

/**
 * All behaviour lives in the companion, so the setters are called without an instance of this
 * class.
 */
class CookiesPolicyFragmentMembersInjector : FieldInjector<PolandCookiesPolicyContainerFragment> {
    companion object {
        @MethodMarker
        fun injectBackStackObservable(
            instance: PolandCookiesPolicyContainerFragment,
            backStackObservable: BackStackObservable,
        ) {
            instance.backStackObservable = backStackObservable
        }

        @MethodMarker
        fun injectNavigator(
            instance: PolandCookiesPolicyContainerFragment,
            navigator: CookiesPolicyNavigator,
        ) {
            instance.navigator = navigator
        }

        @MethodMarker
        fun injectTopBarManager(
            instance: PolandCookiesPolicyContainerFragment,
            oneTopBarManager: OneTopBarManager,
        ) {
            // The parameter name oneTopBarManager differs from the property it fills,
            // topBarManager.
            instance.topBarManager = oneTopBarManager
        }

        @MethodMarker
        fun injectStringLoader(
            instance: PolandCookiesPolicyContainerFragment,
            stringLoader: LocalizedStrings,
        ) {
            // The LocalizedStrings argument is stored in the fragment's stringLoader property.
            instance.stringLoader = stringLoader
        }
    }
}
