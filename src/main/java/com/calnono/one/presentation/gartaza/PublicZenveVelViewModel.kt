/*
 * Runs a two-step load and exposes its progress as a read-only state flow. A call to
 * loadPublicVars acts only while the state is READY; each emission of the vars flow launches the
 * candidates flow, and each candidate emission sets FINISHED. After that, resetProcess must run
 * before another load can start. safePrepare comes from SafeFlowUseCaseDelegate through class
 * delegation, and both flows run in viewModelScope, so they are cancelled when the view model is
 * cleared.
 */
package com.calnono.one.presentation.gartaza

import injection.config.AppScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.gartaza.usecase.LoadPublicCandidatesUseCase
import com.calnono.one.domain.feature.gartaza.usecase.LoadPublicZenveVelVarsUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

@ContributesMultibinding(
    boundType = ViewModel::class,
    scope = AppScope::class
)
class PublicZenveVelViewModel(
    private val loadPublicZenveVelVarsUseCase: LoadPublicZenveVelVarsUseCase,
    private val loadPublicCandidatesUseCase: LoadPublicCandidatesUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
): ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Starts at READY, so the first loadPublicVars call goes ahead.
     */
    private val mutableProcessState = MutableStateFlow(PublicZenveVelProcessState.READY)
    val processState: StateFlow<PublicZenveVelProcessState> = mutableProcessState.asStateFlow()

    // Vars are loaded first; candidates follow once the vars flow emits
    fun loadPublicVars() {
        if (mutableProcessState.value == PublicZenveVelProcessState.READY) {
            loadPublicZenveVelVarsUseCase.safePrepare()
                .onEach {
                    // Runs once for each vars emission, so a vars flow that emits twice launches
                    // two candidate loads.
                    loadPublicCandidates()
                }.launchIn(viewModelScope)
        }
    }

    fun resetProcess() {
        mutableProcessState.update { PublicZenveVelProcessState.READY }
    }

    private fun loadPublicCandidates() {
        loadPublicCandidatesUseCase.safePrepare()
            .onEach {
                finishProcess()
            }.launchIn(viewModelScope)
    }

    private fun finishProcess() {
        mutableProcessState.update { PublicZenveVelProcessState.FINISHED }
    }
}
