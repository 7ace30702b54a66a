/*
 * Lets the tips container build a component for the private home: the Builder takes a
 * PrivateTipsModule, whose create turns a PrivateHomeNavigator and a Context into a
 * PrivateTipsNavigator that places fragments through the module's FragmentManager.
 */
package es.landatec.apps.mobile.features.shared.tips.container

import android.content.Context
import androidx.fragment.app.FragmentManager
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator
import teldavo.TeldaVoComponent

interface PrivateTipsComponent : TeldaVoComponent {

    interface Builder {
        fun module(module: PrivateTipsModule): Builder
        fun build(): PrivateTipsComponent
    }

    class PrivateTipsModule(private val fragmentManager: FragmentManager) {
        fun create(navigator: PrivateHomeNavigator, context: Context): TipsContainerNavigator {
            return TipsContainerNavigator.PrivateTipsNavigator(navigator, fragmentManager, context)
        }
    }
}
