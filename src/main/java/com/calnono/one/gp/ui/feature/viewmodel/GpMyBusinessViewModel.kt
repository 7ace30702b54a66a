/*
 * Loads the business data and exposes it as a StateFlow of UiState, which stays null until a value
 * arrives. The use case runs through the delegate's safePrepare. Each model it emits is wrapped
 * and written to mutableState inside viewModelScope, so the work stops when the view model is
 * cleared.
 */
package com.calnono.one.gp.ui.feature.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.gp.domain.usecase.GetMyBusinessDataUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import gp.model.GpMyBusinessModel

/**
 * Anvil contributes this class to the AppScope ViewModel multibinding, bound as ViewModel.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class GpMyBusinessViewModel(
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val getMyBusinessDataUseCase: GetMyBusinessDataUseCase
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    @JvmInline
    value class UiState(val response: GpMyBusinessModel) {
        override fun toString(): String = "State(response=$response)"
    }

    /**
     * Null means nothing has loaded yet or the last emission was null, because let skips the
     * wrapping for a null model.
     */
    private val mutableState: MutableStateFlow<UiState?> = MutableStateFlow(value = null)
    val state: StateFlow<UiState?> = mutableState.asStateFlow()

    /**
     * Each call starts a new collection. Repeated calls leave several running, and whichever emits
     * last sets the state.
     */
    fun loadMyBusinessData() {
        // Generic errors are ignored; the other error handlers keep their defaults
        getMyBusinessDataUseCase.safePrepare(onGenericError = {})
            .onEach { myBusinessDataModel ->
                mutableState.value = myBusinessDataModel?.let(::UiState)
            }.launchIn(viewModelScope)
    }
}
