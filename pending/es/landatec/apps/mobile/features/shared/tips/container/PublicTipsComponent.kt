/*
 * Lets the tips container build a component for the public home: the Builder takes a
 * PublicTipsModule, whose create turns a PublicNavigator and a Context into a PublicTipsNavigator
 * that places fragments through the module's FragmentManager.
 */
package es.landatec.apps.mobile.features.shared.tips.container

import android.content.Context
import androidx.fragment.app.FragmentManager
import es.landatec.apps.mobile.features.public_home.container.PublicNavigator
import teldavo.TeldaVoComponent

interface PublicTipsComponent : TeldaVoComponent {

    interface Builder {
        fun module(module: PublicTipsModule): Builder
        fun build(): PublicTipsComponent
    }

    class PublicTipsModule(private val fragmentManager: FragmentManager) {
        fun create(navigator: PublicNavigator, context: Context): TipsContainerNavigator {
            return TipsContainerNavigator.PublicTipsNavigator(navigator, fragmentManager, context)
        }
    }
}
