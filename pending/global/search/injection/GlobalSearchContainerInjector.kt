/*
 * Assigns the navigator of a GlobalSearchContainerPresenter through a static setter; @JvmStatic
 * lets Java callers invoke it as a plain static method on the injector class.
 */
package global.search.injection

import es.landatec.apps.mobile.features.garvalix.global_search.container.GlobalSearchContainerNavigator
import es.landatec.apps.mobile.features.garvalix.global_search.container.GlobalSearchContainerPresenter
import injection2.Marker2

/**
 * Injects dependencies in GlobalSearchContainerPresenter class.
 */
class GlobalSearchContainerInjector : Marker2<GlobalSearchContainerPresenter> {

    companion object {
        @JvmStatic
        fun injectNavigator(instance: GlobalSearchContainerPresenter, globalSearchNavigator: GlobalSearchContainerNavigator) {
            // Overwrites any navigator already set, so the presenter keeps the last instance
            // passed.
            instance.navigator = globalSearchNavigator
        }
    }
}
