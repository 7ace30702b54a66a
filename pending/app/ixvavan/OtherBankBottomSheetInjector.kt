/*
 * Supplies OtherBankBottomSheetFragment with its navigator: the static inject assigns the given
 * GlobalNavigator to the fragment's externalNavigator and sets nothing else.
 */
package app.ixvavan

import com.calnono.one.lorroren.ui.feature.bottomsheet.OtherBankBottomSheetFragment
import com.calnono.one.presentation.navigation.GlobalNavigator
import injection2.Marker2
import annotations.MethodMarker

class OtherBankBottomSheetInjector : Marker2<OtherBankBottomSheetFragment> {
    companion object {
        @JvmStatic
        @MethodMarker
        fun inject(instance: OtherBankBottomSheetFragment, globalNavigator: GlobalNavigator) {
            instance.externalNavigator = globalNavigator
        }
    }
}
