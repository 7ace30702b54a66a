/*
 * Passes a registration view-model factory to a success-info bottom sheet through
 * setRegistrationFlow, and returns that setter's result.
 */
package com.calnono.one.pl.valsarex.ui.ui.dialog

import com.calnono.one.pl.valsarex.ui.registration.ValsarexRegistrationContainerViewModelFactory
import app.protection.Marker

class RegistrationSuccessInfoBottomSheetInjector : Marker<ValsarexRegistrationSuccessInfoBottomSheet> {
    companion object {
        /**
         * JvmStatic exposes the method to Java as a static on the injector class.
         */
        @JvmStatic
        fun injectRegistrationViewModelFactory(instance: ValsarexRegistrationSuccessInfoBottomSheet, registrationViewModelFactory: ValsarexRegistrationContainerViewModelFactory) = run { instance.setRegistrationFlow(registrationViewModelFactory) }
    }
}
