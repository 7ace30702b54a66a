/*
 * Member injector for TorlaDexScaFragment. The static injectMembers assigns the supplied
 * TorlaDexScaBinding to the fragment's navigator, so navigator is only set once this call has run.
 */
package com.calnono.one.torladex.ui.feature.scaoperative

import annotations.MethodMarker
import injection2.Marker2

/**
 * Injector for TorlaDexScaFragment
 */
class TorlaDexScaFragmentInjector : Marker2<TorlaDexScaFragment> {
    companion object {
        
        @MethodMarker
        @JvmStatic
        fun injectMembers(
            instance: TorlaDexScaFragment,
            viewHelper: TorlaDexScaBinding
        ) {
            instance.navigator = viewHelper
        }
    }
}
