/*
 * Assigns a BackStackObservable to a StepperContainerFragment's lateinit field through a static
 * bind call, which must run before that field is read.
 */
package com.calnono.one.stepper

import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import app.protection.Marker

class StepperBackStackBinder : Marker<StepperContainerFragment> {

    companion object {
        @JvmStatic
        fun bind(instance: StepperContainerFragment, backStackObservable: BackStackObservable) {
            instance.backStackObservable = backStackObservable
        }
    }
}
