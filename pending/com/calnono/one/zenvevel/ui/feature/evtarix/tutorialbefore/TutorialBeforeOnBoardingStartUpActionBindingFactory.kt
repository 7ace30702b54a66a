/*
 * Builds the start-up step binding for dependency injection: get() pulls an action from its
 * provider and passes it to newInstance, which wraps it in a new binding. create() only stores the
 * provider, so no action is resolved until get() runs.
 */
package com.calnono.one.zenvevel.ui.feature.evtarix.tutorialbefore

import dagger.internal.Factory
import javax.inject.Provider

class TutorialBeforeOnBoardingStartUpActionBindingFactory(
    private val startUpAction: Provider<TutorialBeforeOnBoardingStartUpAction>
): Factory<TutorialBeforeOnBoardingStartUpActionBinding> {
    /**
     * Each call asks the provider again, so whether bindings share one action depends on that
     * provider.
     */
    override fun get(): TutorialBeforeOnBoardingStartUpActionBinding =
        newInstance(startUpAction.get())

    companion object {
        @JvmStatic
        fun create(startUpAction: Provider<TutorialBeforeOnBoardingStartUpAction>): TutorialBeforeOnBoardingStartUpActionBindingFactory =
            TutorialBeforeOnBoardingStartUpActionBindingFactory(startUpAction)

        // Lets a caller that already holds an action skip the provider.
        @JvmStatic
        fun newInstance(startUpAction: TutorialBeforeOnBoardingStartUpAction): TutorialBeforeOnBoardingStartUpActionBinding =
            TutorialBeforeOnBoardingStartUpActionBinding(startUpAction)
    }
}
