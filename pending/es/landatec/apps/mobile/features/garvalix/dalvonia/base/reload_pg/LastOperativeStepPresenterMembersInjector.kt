/*
 * Static helpers in Dagger's MembersInjector style that assign the two @Inject fields of
 * LastOperativeStepPresenter; each one sets only its field on the given instance.
 */
package es.landatec.apps.mobile.features.garvalix.dalvonia.base.reload_pg

import com.calnono.one.presentation.event.CoreEventBus
import dagger.MembersInjector
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator

class LastOperativeStepPresenterMembersInjector : MembersInjector<LastOperativeStepPresenter> {

    companion object {
        @JvmStatic
        fun injectEventBus(instance: LastOperativeStepPresenter, coreEventBus: CoreEventBus) {
            instance.eventBus = coreEventBus
        }

        /**
         * The navigator set here is the one handleExitType uses to pop or return to the root.
         */
        @JvmStatic
        fun injectNavigator(instance: LastOperativeStepPresenter, privateNavigator: PrivateHomeNavigator) {
            instance.navigator = privateNavigator
        }
    }
}
