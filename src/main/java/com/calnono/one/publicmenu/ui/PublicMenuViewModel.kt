/*
 * Publishes the public menu as a StateFlow of PublicMenuButtons, which starts with an empty list
 * and gets filled once loading emits. Both loadMenu and updateView write the same
 * MutableStateFlow.
 */
package com.calnono.one.publicmenu.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import injection.config.AppScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.usecase.GetPublicMenuDataUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class PublicMenuViewModel(
    private val getPublicMenuDataUseCase: GetPublicMenuDataUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    private val stateFlow = MutableStateFlow(PublicMenuButtons())
    val state = stateFlow.asStateFlow()

    init {
        // Loading starts at construction, before any observer subscribes.
        loadMenu()
    }

    fun loadMenu() {
        // Collection is bound to viewModelScope, so it stops when the view model is cleared. Each
        // emitted list replaces the state and resets updateView to true through the constructor
        // default. Calling loadMenu again adds a second collector.
        getPublicMenuDataUseCase.safePrepare().onEach {
            stateFlow.value = PublicMenuButtons(it)
        }.launchIn(viewModelScope)
    }

    fun updateView() {
        // Only the flag changes here; the current list is kept.
        stateFlow.update {
            it.copy(updateView = false)
        }

        // Switch updateView back on after a short delay
        viewModelScope.launch {
            // Each call schedules its own reset. For example, calls at 0 ms and 100 ms turn the
            // flag back on at 250 ms and again at 350 ms.
            delay(250L)
            stateFlow.update {
                it.copy(updateView = true)
            }
        }
    }
}
