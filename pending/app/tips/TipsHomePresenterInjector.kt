package app.tips

import com.calnono.one.presentation.navigation.GartaZaHandler
import es.landatec.apps.mobile.features.shared.tips.TipsHomePresenter
import es.landatec.apps.mobile.features.shared.tips.container.TipsContainerNavigator
import injection2.Marker2

/**
 * Each method passes one dependency to a setter with another name: gartaZaNavigator to
 * setNavigator, tipsNavigator to setContainerPresenter.
 */
class TipsHomePresenterInjector : Marker2<TipsHomePresenter> {
    companion object {
        @JvmStatic
        fun injectGartaZaNavigator(instance: TipsHomePresenter, gartaZaNavigator: GartaZaHandler) {
            instance.navigator = gartaZaNavigator
        }

        @JvmStatic
        fun injectTipsNavigator(instance: TipsHomePresenter, tipsNavigator: TipsContainerNavigator) {
            instance.containerPresenter = tipsNavigator
        }
    }
}
