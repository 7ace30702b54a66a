/*
 * Builds OnboardingStartUpBinding from providers of the start-up action and the condition adapter;
 * get() resolves both and delegates to createBinding, which only calls the constructor.
 */
package com.calnono.one.onboarding.startupaction

import dagger.internal.Factory
import javax.inject.Provider
import onboarding2.OnboardingStartUpAdapter

public class OnboardingStartUpBindingFactory(
    private val startUpAction: Provider<OnboardingStartUpAction>,
    private val startUpCondition: Provider<OnboardingStartUpAdapter>,
) : Factory<OnboardingStartUpBinding> {
    /**
     * The action provider is resolved before the condition provider, and this factory does not
     * cache its result, so each call constructs a new binding.
     */
    override fun get(): OnboardingStartUpBinding = createBinding(startUpAction =
        startUpAction.get(), startUpCondition = startUpCondition.get())

    public companion object {
        @JvmStatic
        public fun create(startUpAction: Provider<OnboardingStartUpAction>,
                startUpCondition: Provider<OnboardingStartUpAdapter>):
                OnboardingStartUpBindingFactory = OnboardingStartUpBindingFactory(startUpAction,
            startUpCondition)

        // Takes resolved dependencies and wraps them with no further lookup or checks.
        @JvmStatic
        public fun createBinding(startUpAction: OnboardingStartUpAction,
                startUpCondition: OnboardingStartUpAdapter): OnboardingStartUpBinding =
            OnboardingStartUpBinding(startUpAction, startUpCondition)
    }
}
