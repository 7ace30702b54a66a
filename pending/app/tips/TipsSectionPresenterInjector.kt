/*
 * Static helpers that set the two navigation dependencies of a TipsSectionPresenter, each a plain
 * property assignment with no checks. The two are independent, so they can be called in either
 * order, and a repeated call replaces the earlier value.
 */
package app.tips

import com.calnono.one.presentation.navigation.GartaZaHandler
import es.landatec.apps.mobile.features.shared.tips.TipsSectionPresenter
import es.landatec.apps.mobile.features.shared.tips.container.TipsContainerNavigator
import injection2.Marker2

/**
 * Same mapping as for TipsHomePresenter: gartaZaNavigator goes to setNavigator and tipsNavigator
 * to setContainerPresenter.
 */
class TipsSectionPresenterInjector : Marker2<TipsSectionPresenter> {
    companion object {
        @JvmStatic
        fun injectGartaZaNavigator(instance: TipsSectionPresenter, gartaZaNavigator: GartaZaHandler) {
            instance.navigator = gartaZaNavigator
        }

        @JvmStatic
        fun injectTipsNavigator(instance: TipsSectionPresenter, tipsNavigator: TipsContainerNavigator) {
            instance.containerPresenter = tipsNavigator
        }
    }
}
