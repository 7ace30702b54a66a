/*
 * Keeps onboarding screen state: a stepper bar value published as a StateFlow, three mutable
 * fields, and three methods that send a permissions config through the use case. Each update
 * method wraps one OnboardingPermissionsConfigModel in safePrepare and launches the returned flow
 * in viewModelScope. That work is therefore cancelled when the view model is cleared, and callers
 * get no result back. setStepperBarInfo replaces the whole state, and stepperBarState collectors
 * receive the new value.
 */
package com.calnono.one.onboarding.ui.feature

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import injection.config.AppScope
import app.settings.models.OnboardingPermissionsConfigModel
import app.stepper.StepperBarInfo
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.onboarding.domain.usecase.UpdateOnboardingPermissionsUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn

/**
 * Anvil contributes this class to the AppScope graph, bound as a ViewModel.
 */
@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class OnboardingViewModel2(
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val updateOnboardingPermissionsUseCase: UpdateOnboardingPermissionsUseCase
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    data class StepperBarState(
        val barInfo: StepperBarInfo? = null
    )

    /**
     * Starts with a null barInfo until setStepperBarInfo is called.
     */
    private val mutableStepperBarState = MutableStateFlow(StepperBarState())

    val stepperBarState: StateFlow<StepperBarState> = mutableStepperBarState.asStateFlow()

    /**
     * These are plain vars rather than flows, so changing them notifies no observer.
     */
    var currentTitle: String = ""
    var touchIdAccepted = false
    var notificationsAccepted = false

    /**
     * Each update method sets exactly one flag to false and leaves the model's other fields at
     * their defaults.
     */
    fun updatePermissions() {
        // The Job returned by launchIn is discarded, so repeated calls run side by side instead of
        // replacing one another.
        updateOnboardingPermissionsUseCase.safePrepare(
            OnboardingPermissionsConfigModel(showBiometry = false,)
        ).launchIn(viewModelScope)
    }

    fun updateNotificationsPermission() {
        updateOnboardingPermissionsUseCase.safePrepare(
            OnboardingPermissionsConfigModel(showLocation = false,)
        ).launchIn(viewModelScope)
    }

    fun updateGeolocationPermission() {
        updateOnboardingPermissionsUseCase.safePrepare(
            OnboardingPermissionsConfigModel(showNotifications = false,)
        ).launchIn(viewModelScope)
    }

    fun setStepperBarInfo(stepperBarInfo: StepperBarInfo) {
        // A StateFlow skips emitting when the new value equals the current one. For this data
        // class that means an equal barInfo produces no emission.
        mutableStepperBarState.value = StepperBarState(barInfo = stepperBarInfo)
    }
}
