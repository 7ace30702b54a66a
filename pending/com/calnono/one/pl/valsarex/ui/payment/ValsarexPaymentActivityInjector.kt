/*
 * Static setters that fill the activity's two lateinit fields. Each must run before onBackPressed
 * or onDestroy reads its field. The class itself only carries these companion functions.
 */
package com.calnono.one.pl.valsarex.ui.payment

import app.valsarex.access.AccessCallbacks
import com.zennotor.util.di.Injector
import app.pl.mobileauth.MobileAuthStatusHandler

class ValsarexPaymentActivityInjector : Injector<ValsarexPaymentActivity> {

    companion object {
        @JvmStatic
        fun injectAccessCallbacks(
            instance: ValsarexPaymentActivity,
            valsaRexAccessCallbacks: AccessCallbacks,
        ) {
            // The parameter name and the field name differ; the value is assigned as is.
            instance.accessCallbacks = valsaRexAccessCallbacks
        }

        @JvmStatic
        fun injectPolandMobileAuthStatusHolder(
            instance: ValsarexPaymentActivity,
            polandMobileAuthTransactionStatusHolder: MobileAuthStatusHandler,
        ) {
            // This is the same handler type the container fragment receives, and the activity
            // later sends BACK to it.
            instance.polandMobileAuthStatusHolder = polandMobileAuthTransactionStatusHolder
        }
    }
}
