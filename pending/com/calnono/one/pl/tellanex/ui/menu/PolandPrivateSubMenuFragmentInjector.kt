/*
 * Static helper that hands a Store to a PolandPrivateSubMenuFragment through its setComponentStore
 * setter.
 */
package com.calnono.one.pl.tellanex.ui.menu

import annotations.MethodMarker
import injection2.Marker2
import app.store.Store

class PolandPrivateSubMenuFragmentInjector : Marker2<PolandPrivateSubMenuFragment> {

    companion object {

        @JvmStatic
        @MethodMarker
        fun injectSharedData(instance: PolandPrivateSubMenuFragment, sharedDataInterface: Store) {
            // The fragment instance must already exist, because the Store goes in through a setter
            // rather than a constructor.
            instance.setComponentStore(sharedDataInterface)
        }
    }
}
