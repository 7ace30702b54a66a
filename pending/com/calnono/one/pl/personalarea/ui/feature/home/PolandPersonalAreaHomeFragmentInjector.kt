/*
 * Sets the lateinit navigator field of a given PolandPersonalAreaHomeFragment through a static
 * companion function; once it is set, the fragment's goTo can open consents.
 */
package com.calnono.one.pl.personalarea.ui.feature.home

import annotations.MethodMarker
import app.protection.Marker
import app.personalarea.PersonalAreaNavigator

class PolandPersonalAreaHomeFragmentInjector :
    Marker<PolandPersonalAreaHomeFragment> {

    companion object {
        @MethodMarker
        @JvmStatic
        fun injectNavigator(
            instance: PolandPersonalAreaHomeFragment,
            navigator: PersonalAreaNavigator
        ) {
            instance.navigator = navigator
        }
    }
}
