/*
 * Assigns a DeleteStandingOrderOapStepFragment's store and viewModelFactory fields from values the
 * caller passes in, through two static helpers that each make one assignment.
 */
package com.calnono.one.sendmoneyone.ui.feature.standingorder.operative.remove

import injection2.Marker2 as MembersInjector
import app.store.Store as SharedDataInterface
import app.viewmodel2.ViewModelFactory

class DeleteStandingOrderOapStepFragment_MembersInjector : MembersInjector<DeleteStandingOrderOapStepFragment> {

    companion object {
        /**
         * JvmStatic exposes these helpers to Java callers as static methods on the injector class
         * itself, so they need not go through Companion.
         */
        @JvmStatic
        fun injectSharedDataInterface(instance: DeleteStandingOrderOapStepFragment, sharedDataInterface: SharedDataInterface) {
            instance.store = sharedDataInterface
        }

        @JvmStatic
        fun injectViewModelFactory(instance: DeleteStandingOrderOapStepFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
