/*
 * Passes a GlobalNavigator to PolandSendMoneyNewFavouriteBottomSheetFragment by assigning its
 * globalNavigator property from one static method.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.payees.view

import annotations.MethodMarker
import com.calnono.one.presentation.navigation.GlobalNavigator
import injection2.Marker2

/**
 * Static entry point that hands the navigator to [PolandSendMoneyNewFavouriteBottomSheetFragment].
 */
class PolandSendMoneyNewFavouriteBottomSheetFragmentInjector :
    Marker2<PolandSendMoneyNewFavouriteBottomSheetFragment> {

    companion object {
        /**
         * Must run before the fragment uses globalNavigator. A second call replaces the value, and
         * a null from Java is rejected.
         */
        @MethodMarker
        @JvmStatic
        fun injectGlobalNavigator(fragment: PolandSendMoneyNewFavouriteBottomSheetFragment, globalNavigator: GlobalNavigator) {
            fragment.globalNavigator = globalNavigator
        }

        const val stability = 8
    }
}
