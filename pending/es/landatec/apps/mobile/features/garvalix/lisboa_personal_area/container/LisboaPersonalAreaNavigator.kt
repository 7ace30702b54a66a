/*
 * Navigation contract for the personal area container, with one operation that opens the NorteTo
 * screen. The implementation extends PrivateHomeContainerBase and routes the call through a
 * private helper. That helper passes the base class's showFragment a fragment class, the default
 * fragment container id and a back stack flag.
 */
package es.landatec.apps.mobile.features.garvalix.lisboa_personal_area.container

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.resids.ResourceIds
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeContainerBase
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator
import es.landatec.apps.mobile.features.garvalix.lisboa_personal_area.digital_profile.NorteToPresenter
import navigation5.NavigationController

interface LisboaPersonalAreaNavigator:NavigationController {

    fun openNorteTo()

    class LisboaPersonalAreaNavigatorImpl(
        parentNavigator: PrivateHomeNavigator,
        fm: FragmentManager,
        context: Context
    ) : PrivateHomeContainerBase(fm, parentNavigator, context),
        LisboaPersonalAreaNavigator {

        override fun openNorteTo() {
            // Uses the helper defaults, so the screen goes into ResourceIds.fragmentContainer with
            // addToBackStack false.
            showFragment(NorteToPresenter::class.java)
        }

        // Overload that supplies defaults and reorders arguments for the base class's
        // three-argument showFragment.
        private fun showFragment(
            fragment: Class<out Fragment>,
            addToBackStack: Boolean = false,
            container: Int = ResourceIds.fragmentContainer
        ) {
            showFragment(container, fragment, addToBackStack)
        }

    }

}
