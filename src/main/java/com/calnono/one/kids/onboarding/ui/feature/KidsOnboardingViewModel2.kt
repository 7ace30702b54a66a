/*
 * Holds the stepper bar state and sends permission updates for the notifications and touch ID
 * steps. The bar state lives in a private MutableStateFlow exposed read-only and is replaced whole
 * by updateStepperBarInfo. Each update call collects the flow returned by safePrepare in
 * viewModelScope, so that work is cancelled when the ViewModel is cleared. ContributesMultibinding
 * adds this class to the AppScope ViewModel multibinding.
 */
package com.calnono.one.kids.onboarding.ui.feature

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.kids.onboarding.domain.usecase.KidsUpdateOnboardingPermissionsUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import app.kids.onboarding.KidsOnboardingPermissionsConfigModel
import app.stepper.StepperBarInfo

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class KidsOnboardingViewModel @Inject constructor(
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val updateOnboardingPermissionsUseCase: KidsUpdateOnboardingPermissionsUseCase
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    private val mutableStepperBarState = MutableStateFlow(StepperBarState())
    val stepperBarState = mutableStepperBarState.asStateFlow()
    var updateInProgress = false

    data class StepperBarState(
        val barInfo: StepperBarInfo? = null
    )

    fun updateStepperBarInfo(stepperBarInfo: StepperBarInfo) {
        mutableStepperBarState.value = StepperBarState(stepperBarInfo)
    }

    /**
     * Only showBiometry is set, to false; the other fields keep the model's defaults. The flow is
     * collected only for its effects, and no result comes back to the caller.
     */
    fun updateNotificationsPermissions() {
        updateOnboardingPermissionsUseCase.safePrepare(
            KidsOnboardingPermissionsConfigModel(showBiometry = false)
        )
            .launchIn(viewModelScope)
    }

    /**
     * This mirrors the notifications update, with showNotifications set to false instead.
     */
    fun updateTouchIdPermissions() {
        updateOnboardingPermissionsUseCase.safePrepare(
            KidsOnboardingPermissionsConfigModel(showNotifications = false)
        )
            .launchIn(viewModelScope)
    }
}
