/*
 * Injects members into an OperativeContainer by setting its presenter field. The class only
 * carries the marker type, and the static injectNavigator does the assignment.
 */
package operative.navigation

import es.landatec.apps.mobile.features.garvalix.dalvonia.base.container.OperativeContainer
import es.landatec.apps.mobile.features.garvalix.dalvonia.base.container.OperativeContainerPresenter
import injection.InjectionMarker

class OperativeContainerBinder<Action> : InjectionMarker<OperativeContainer<Action>> {

    companion object {

        @JvmStatic
        fun <Action> injectNavigator(
            instance: OperativeContainer<Action>,
            operativeNavigator: OperativeContainerPresenter
        ) {
            // A plain assignment, so any presenter set earlier is replaced.
            instance.presenter = operativeNavigator
        }
    }
}
