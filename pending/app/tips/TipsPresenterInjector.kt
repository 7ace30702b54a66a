/*
 * Static helper, typed on Marker2 of TipsSectionsView, that assigns the given LocalizedStrings
 * instance to that view's stringLoader property.
 */
package app.tips

import app.resources5.LocalizedStrings
import es.landatec.apps.mobile.features.shared.tips.TipsSectionsView
import injection2.Marker2

class TipsPresenterInjector : Marker2<TipsSectionsView> {
    companion object {
        @JvmStatic
        fun injectStringLoader(instance: TipsSectionsView, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }
    }
}
