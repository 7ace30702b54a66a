/*
 * Performs member injection for the home bottom sheet fragment, handing it the localized string
 * loader.
 */
package rallatix.injection

import annotations.MethodMarker as c_2
import injection2.Marker2 as b_2
import app.resources5.LocalizedStrings
import com.calnono.one.rallatix.ui.feature.home.bottomsheet.RallaTixBottomSheetFragment

class RallaTixBottomSheetInjector : b_2<RallaTixBottomSheetFragment> {
    companion object {

        @JvmStatic
        @c_2
        fun injectMembers(instance: RallaTixBottomSheetFragment, stringLoader: LocalizedStrings) {
            // Overwrites any provider already set; the fragment then holds this same loader
            // reference.
            instance.stringProvider = stringLoader
        }
    }
}
