/*
 * Exposes the privacy policy text from FetchPrivacyPolicyTextUseCase as a StateFlow. The view
 * model runs the use case through safePrepare, which comes from the delegated
 * SafeFlowUseCaseDelegate, and shares the result in viewModelScope.
 */
package com.calnono.one.pl.personalarea.ui.feature.privacyPolicy

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.personalarea.domain.privacypolicy.usecase.FetchPrivacyPolicyTextUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Singleton
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

@Suppress("KotlinNullnessAnnotation", "detekt")
@ContributesMultibinding(scope = Singleton::class, boundType = ViewModel::class)
class PrivacyPolicyViewModel(
    fetchPrivacyPolicyTextUseCase: FetchPrivacyPolicyTextUseCase,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {
    /**
     * WhileSubscribed() with no timeout starts the upstream when the first collector arrives and
     * stops it when the last one leaves. The latest value stays cached, but a new subscriber
     * restarts the fetch. Collectors see the initial value until the first emission.
     */
    val policyText: StateFlow<String?> = fetchPrivacyPolicyTextUseCase.safePrepare().stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = ""
    )
}
