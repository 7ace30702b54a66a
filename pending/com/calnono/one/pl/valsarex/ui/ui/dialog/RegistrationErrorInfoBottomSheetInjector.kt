/*
 * Passes a registration view-model factory to an error-info bottom sheet through the sheet's
 * setRegistrationLoader, and returns whatever that setter returns.
 */
package com.calnono.one.pl.valsarex.ui.ui.dialog

import com.calnono.one.pl.valsarex.ui.registration.ValsarexRegistrationContainerViewModelFactory
import app.protection.Marker

class RegistrationErrorInfoBottomSheetInjector : Marker<ValsarexRegistrationErrorInfoBottomSheet> {
    companion object {
        /**
         * JvmStatic lets Java callers reach the method as a static on the injector class.
         */
        @JvmStatic
        fun injectRegistrationViewModelFactory(instance: ValsarexRegistrationErrorInfoBottomSheet,registrationViewModelFactory: ValsarexRegistrationContainerViewModelFactory) = run { instance.setRegistrationLoader(registrationViewModelFactory) }
    }
}
