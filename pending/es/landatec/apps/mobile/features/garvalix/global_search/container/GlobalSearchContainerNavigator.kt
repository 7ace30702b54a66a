/*
 * Navigation contract for the search container, with its implementation built on
 * PrivateHomeContainerBase. Opening movement or action search is handed to the parent home
 * navigator, which loads an account or card container under a newly generated UUID string. finish
 * stays inside the container and swaps its content for the search results screen.
 */
package es.landatec.apps.mobile.features.garvalix.global_search.container

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.resids.ResourceIds
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeContainerBase
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator
import es.landatec.apps.mobile.features.garvalix.global_search.GlobalSearchPresenter
import java.util.UUID
import navigation5.NavigationController

interface GlobalSearchContainerNavigator : NavigationController {

    fun openMovementsSearch()

    fun openActionsSearch()

    /**
     * Takes the parent navigator, fragment manager and context from the module and passes them to
     * the base class, which makes them available as parent and replaceFragment.
     */
    class GlobalSearchContainerNavigatorImpl(parentNavigator: PrivateHomeNavigator,
                                             fragmentManager: FragmentManager,
                                             context: Context) : PrivateHomeContainerBase(fragmentManager, parentNavigator, context), GlobalSearchContainerNavigator {

        override fun openMovementsSearch() {
            // Each call passes a different random id, so two calls never reuse the same container
            // id.
            parent.loadAccountContainer(UUID.randomUUID().toString())
        }

        override fun openActionsSearch() {
            parent.loadCardContainer(UUID.randomUUID().toString())
        }

        // Called by the presenter once the keyword update succeeds. It replaces the
        // globalSearchContainer slot with a newly created results screen.
        override fun finish() {
            replaceFragment(ResourceIds.globalSearchContainer, GlobalSearchPresenter.resultsScreen.create())
        }
    }
}
