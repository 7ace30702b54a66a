/*
 * Builds a lazy KidsOnboardingViewModel that is created by the caller's factory and stored with
 * the parent fragment, so sibling fragments can share it; when the parent supplies default
 * creation extras, they are used.
 */
package com.calnono.one.kids.onboarding.controller

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.viewmodel2.ViewModelFactory

// The view model is scoped to the parent fragment's view model store.
fun Fragment.kidsOnboardingController(
    factory: () -> ViewModelFactory
): Lazy<KidsOnboardingViewModel> {
    // The unsynchronized lazy looks up the parent only once, when the view model is first
    // accessed; requireParentFragment throws if this fragment has no parent.
    val ownerProducer: () -> ViewModelStoreOwner = lazy(LazyThreadSafetyMode.NONE) {
        requireParentFragment()
    }::value

    return createViewModelLazy(
        KidsOnboardingViewModel::class,
        { ownerProducer().viewModelStore },
        {
            val owner = ownerProducer()
            // Owners without a default factory get empty creation extras.
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        },
        factory
    )
}
