/*
 * Supplies an authentication activity with its dependencies through one static method, which
 * stores the given AccessCallbacks in the activity's presenter property.
 */
package com.calnono.one.pl.valsarex.ui.authentication

import annotations.MethodMarker
import app.valsarex.access.AccessCallbacks
import injection2.Marker2

class ValsarexAuthenticateActivityInjector : Marker2<ValsarexAuthenticateActivity> {
    companion object {
        @JvmStatic
        @MethodMarker
        fun injectCallbacks(instance: ValsarexAuthenticateActivity, accessCallbacks: AccessCallbacks) {
            instance.presenter = accessCallbacks
        }
    }
}
