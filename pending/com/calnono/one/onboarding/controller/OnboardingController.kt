package com.calnono.one.onboarding.controller

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import app.viewmodel2.ViewModelFactory

/**
 * Inject the view model directly into the fragment sharing the same parent scope.
 * @param factory view model factory which replaces the default one.
 */
fun Fragment.onboardingController(
    factory: () -> ViewModelFactory,
): Lazy<OnboardingView> = viewModels<OnboardingViewModel>(
    ownerProducer = { requireParentOwner() },
    factoryProducer = factory,
)

/**
 * Throws IllegalStateException when not hosted in a parent fragment; children of one parent share
 * one view model.
 */
private fun Fragment.requireParentOwner(): ViewModelStoreOwner = requireParentFragment()
