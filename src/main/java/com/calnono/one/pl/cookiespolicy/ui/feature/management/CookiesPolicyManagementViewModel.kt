/*
 * Backs the cookie consent management screen. It keeps three consent toggles as separate state
 * flows and combines them into one State for the UI. getCookiesSettings loads the stored analytics
 * and marketing consents into the toggles, and the setters change them from user input.
 * saveAndExit writes one consent record per toggle, stamps today as the last change, raises or
 * clears the disagree counter, then emits Exit. Call getCookiesSettings before the user edits
 * anything, because its results overwrite the toggles whenever they arrive.
 */
package com.calnono.one.pl.cookiespolicy.ui.feature.management

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.cookiespolicy.domain.model.ConsentStateModel
import com.calnono.one.pl.cookiespolicy.domain.model.ConsentStateModel.Companion.toAgreedFlag
import com.calnono.one.pl.cookiespolicy.domain.model.ConsentStateModel.Companion.toConsentState
import com.calnono.one.pl.cookiespolicy.domain.model.ConsentTypeModel
import com.calnono.one.pl.cookiespolicy.domain.usecase.ClearDisagreeCountUseCase
import com.calnono.one.pl.cookiespolicy.domain.usecase.GetAllConsentsStateUseCase
import com.calnono.one.pl.cookiespolicy.domain.usecase.IncrementDisagreeCountUseCase
import com.calnono.one.pl.cookiespolicy.domain.usecase.SetConsentStateUseCase
import com.calnono.one.pl.cookiespolicy.domain.usecase.SetTodayAsLastConsentsChangeUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import consent2.ConsentStateInput
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@ContributesMultibinding(injection.config.AppScope::class, boundType = ViewModel::class)
class CookiesPolicyManagementViewModel(
    private val flowDelegate: SafeFlowUseCaseDelegate,
    private val getAllConsentsStateUseCase: GetAllConsentsStateUseCase,
    private val setTodayAsLastConsentsChangeUseCase: SetTodayAsLastConsentsChangeUseCase,
    private val incrementDisagreeCountUseCase: IncrementDisagreeCountUseCase,
    private val clearDisagreeCountUseCase: ClearDisagreeCountUseCase,
    private val setConsentStateUseCase: SetConsentStateUseCase
) : ViewModel(), SafeFlowUseCaseDelegate by flowDelegate {


    /**
     * The defaults match the initial values of the three toggle flows, so State.default agrees
     * with the toggles before anything is combined.
     */
    data class State(
        val isTechnicalChecked: Boolean = true,
        val isAnalyticsChecked: Boolean = false,
        val isMarketingChecked: Boolean = false
    ) {
        companion object {
            val default = State()
        }
    }

    sealed class Event {
        /**
         * The only event the screen receives; it tells the UI to leave after saving.
         */
        data object Exit : Event()
    }


    private val technicalChecked = MutableStateFlow(true)
    private val analyticsChecked = MutableStateFlow(false)
    private val marketingChecked = MutableStateFlow(false)
    private val events = MutableSharedFlow<Event>()

    /**
     * With WhileSubscribed, the combine runs only while state has a collector. Without one,
     * state.value stays at State.default or at the last combined value, and saveAndExit reads that
     * value.
     */
    val state = combine(
        technicalChecked,
        analyticsChecked,
        marketingChecked
    ) { technical, analytics, marketing ->
        State(technical, analytics, marketing)
    }.stateIn(this.viewModelScope, SharingStarted.WhileSubscribed(), State.default)

    /**
     * The events flow has no replay, so an Exit emitted while nobody collects eventFlow is
     * dropped.
     */
    val eventFlow: SharedFlow<Event> = events.asSharedFlow()

    fun getCookiesSettings() {
        getAllConsentsStateUseCase.safePrepare().onEach { allConsents ->
            analyticsChecked.value = allConsents.analyticsConsent?.toAgreedFlag() == true
            marketingChecked.value = allConsents.marketingConsent?.toAgreedFlag() == true
        }.launchIn(viewModelScope)
    }

    fun setAnalyticsChecked(isChecked: Boolean) {
        analyticsChecked.value = isChecked
    }

    fun setMarketingChecked(isChecked: Boolean) {
        marketingChecked.value = isChecked
    }

    fun setTechnicalChecked(isChecked: Boolean) {
        technicalChecked.value = isChecked
    }

    fun saveAndExit() {
        // Each consent write is launched as its own coroutine, without waiting. All of them run in
        // viewModelScope, so clearing the ViewModel cancels any that are still running.
        buildConsentList().forEach { consent ->
            setConsentStateUseCase.safePrepare(consent).launchIn(viewModelScope)
        }

        setTodayAsLastConsentsChangeUseCase.safePrepare().launchIn(viewModelScope)

        updateDisagreeCount()

        // Exit is emitted right after the writes are launched, not after they finish.
        viewModelScope.launch { events.emit(Event.Exit) }
    }

    private fun buildConsentList(): List<ConsentStateInput> {
        // Builds exactly three inputs, one per consent type, from a single snapshot of
        // state.value.
        return listOf(
            ConsentStateInput(
                ConsentTypeModel.TECHNICAL,
                state.value.isTechnicalChecked.toConsentState()
            ),
            ConsentStateInput(
                ConsentTypeModel.ANALYTICS,
                state.value.isAnalyticsChecked.toConsentState()
            ),
            ConsentStateInput(
                ConsentTypeModel.MARKETING,
                state.value.isMarketingChecked.toConsentState()
            )
        )
    }

    // Accepting every consent resets the disagree counter; anything less increments it.
    private fun updateDisagreeCount() {
        // Uses the same state.value snapshot rules as buildConsentList.
        val currentState = state.value
        // For example, technical true, analytics true and marketing false gives allEnabled false,
        // so the counter is incremented.
        val allEnabled = currentState.isTechnicalChecked
                && currentState.isAnalyticsChecked
                && currentState.isMarketingChecked

        if (allEnabled) {
            clearDisagreeCountUseCase.safePrepare().launchIn(viewModelScope)
        } else {
            incrementDisagreeCountUseCase.safePrepare().launchIn(viewModelScope)
        }
    }
}
