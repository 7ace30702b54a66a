/*
 * Implements Marker for ValsarexRegistrationActivity; its one static helper sets the activity's
 * accessCallbacks field from the given AccessCallbacks.
 */
package com.calnono.one.pl.valsarex.ui.registration

import app.valsarex.access.AccessCallbacks
import app.protection.Marker

class ValsarexRegistrationActivityInjector : Marker<ValsarexRegistrationActivity> {
    companion object {

        @JvmStatic
        fun injectAccessCallbacks(instance: ValsarexRegistrationActivity, valsaRexAccessCallbacks: AccessCallbacks) {
            instance.accessCallbacks = valsaRexAccessCallbacks
        }
    }
}
