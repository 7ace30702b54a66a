package com.calnono.one.mybusiness.ui.feature.onboarding.controller

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.calnono.one.mybusiness.ui.feature.onboarding.MyBusinessOnboardingViewModel
import app.viewmodel2.ViewModelFactory

/**
 * Utility function to provide the activity-scoped [MyBusinessOnboardingViewModel] as a step controller.
 * @param factory  provider of the factory used to instantiate the MyBusinessOnboardingViewModel.
 */
@Suppress("unused")
fun Fragment.activityOnboardingViewModel(
    factory: () -> ViewModelFactory
): Lazy<MyBusinessOnboardingStepController> =
    activityViewModels<MyBusinessOnboardingViewModel>(factoryProducer = factory)
