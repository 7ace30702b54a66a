/*
 * Holds a static helper that assigns the given TipsContainerNavigator to a
 * TipsContainerPresenter's navigator property. @JvmStatic lets Java callers use it without the
 * companion.
 */
package teldavo

import injection2.Marker2 as b_2
import es.landatec.apps.mobile.features.shared.tips.container.TipsContainerNavigator
import es.landatec.apps.mobile.features.shared.tips.container.TipsContainerPresenter

class TipsContainerPresenterInjector : b_2<TipsContainerPresenter> {
    companion object {
        @JvmStatic
        fun injectTipsNavigator(
            instance: TipsContainerPresenter,
            tipsNavigator: TipsContainerNavigator
        ) {
            instance.navigator = tipsNavigator
        }
    }
}
