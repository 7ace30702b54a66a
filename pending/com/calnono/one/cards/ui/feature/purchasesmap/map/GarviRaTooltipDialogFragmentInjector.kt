/*
 * Gives an existing GarviRaTooltipDialogFragment its only injected dependency, a LocalizedStrings
 * instance, which the single setter stores in the field named presenter.
 */
package com.calnono.one.cards.ui.feature.purchasesmap.map

import app.resources5.LocalizedStrings

// Field injection for GarviRaTooltipDialogFragment.
class GarviRaTooltipDialogFragmentInjector : injection2.Marker2<GarviRaTooltipDialogFragment> {
    companion object {
        @JvmStatic
        fun injectStringLoader(instance: GarviRaTooltipDialogFragment, stringLoader: LocalizedStrings) {
            instance.presenter = stringLoader
        }
    }
}
