/*
 * Drives a slide-by-slide campaign screen: getActiveCampaignsData loads the active campaign, marks
 * it read and stores it in state. The slide and pause methods then rewrite that one state value.
 * One-off navigation requests such as closing or opening a link go out through the effects
 * channel, which the view collects separately from state.
 */
package com.calnono.one.pl.whatsnew.ui.feature.campaign

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.whatsnew.ui.model.WhatsNewCampaignModel
import com.calnono.one.pl.whatsnew.ui.usecase.GetActiveWhatsNewCampaignsUseCase
import com.calnono.one.pl.whatsnew.ui.usecase.MarkCampaignAsReadUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.core.result.Result2

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class PolandWhatsNewCampaignViewModel(
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val getActiveWhatsNewCampaignsUseCase: GetActiveWhatsNewCampaignsUseCase,
    private val markCampaignAsReadUseCase: MarkCampaignAsReadUseCase
) : ViewModel(),
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {
    /**
     * State only ever changes by copying the current value, so each update keeps the fields it
     * doesn't touch.
     */
    private val mutableState = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState.asStateFlow()

    /**
     * A default Channel has no buffer, so each send suspends until a collector of effects takes
     * it, and receiveAsFlow hands each effect to just one collector.
     */
    private val effectChannel = Channel<ViewEffect>()
    val effects: Flow<ViewEffect> = effectChannel.receiveAsFlow()

    data class State(
        val isLoading: Boolean = false,
        val isPaused: Boolean = false,
        val campaignModel: WhatsNewCampaignModel = WhatsNewCampaignModel(emptyList(), 0, "", "", null),
        val currentSlide: Int = 0
    )

    sealed class ViewEffect {
        data object Close : ViewEffect()
        data class OpenDeeplink(val url: String) : ViewEffect()
        data class OpenExternalLink(val url: String) : ViewEffect()
    }

    private fun markCampaignAsRead(campaignId: Int) {
        // Runs on its own in viewModelScope, and its result is not looked at here.
        safePrepare(markCampaignAsReadUseCase, campaignId).launchIn(viewModelScope)
    }

    fun getActiveCampaignsData() {
        safePrepare(getActiveWhatsNewCampaignsUseCase)
            .onStart {
                // Loading is switched on before the first result arrives.
                mutableState.value = mutableState.value.copy(isLoading = true)
            }
            .onEach { result ->
                when (result) {
                    is Result2.Success -> {
                        // No active campaign: the screen closes itself
                        result.data?.let { model ->
                            markCampaignAsRead(model.campaignId)
                            // Loading is cleared only here; a null model or a failure sends Close
                            // and leaves isLoading true.
                            mutableState.value = mutableState.value.copy(
                                isLoading = false,
                                campaignModel = model
                            )
                        } ?: effectChannel.send(ViewEffect.Close)
                    }

                    is Result2.Failure -> {
                        effectChannel.send(ViewEffect.Close)
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    fun onActionButtonClicked(buttonActionUrl: String?) {
        // A null or empty URL does nothing.
        if (!buttonActionUrl.isNullOrEmpty()) {
            viewModelScope.launch {
                when {
                    buttonActionUrl == "app://close" -> {
                        effectChannel.send(ViewEffect.Close)
                    }

                    buttonActionUrl.startsWith("bankRetail://") -> {
                        effectChannel.send(ViewEffect.OpenDeeplink(buttonActionUrl))
                    }

                    else -> {
                        effectChannel.send(ViewEffect.OpenExternalLink(buttonActionUrl))
                    }
                }
            }
        }
    }

    fun onCloseClicked() {
        viewModelScope.launch {
            effectChannel.send(ViewEffect.Close)
        }
    }

    fun goToNextSlide(canClose: Boolean) {
        // Example: with 3 slides and currentSlide 1, the slide moves to 2 and playback resumes; at
        // slide 2, 2 < 2 fails, so the screen closes only if canClose is true.
        if (mutableState.value.currentSlide < mutableState.value.campaignModel.slides.size - 1) {
            mutableState.value = mutableState.value.copy(
                isPaused = false,
                currentSlide = mutableState.value.currentSlide + 1
            )
        } else if (canClose) {
            onCloseClicked()
        }
    }

    fun togglePause() {
        // Flips the current pause flag, so two calls in a row restore it.
        mutableState.value = mutableState.value.copy(isPaused = !mutableState.value.isPaused)
    }

    fun setPaused(isPressed: Boolean) {
        // The pressed state sets the flag directly: holding pauses and releasing resumes.
        mutableState.value = mutableState.value.copy(isPaused = isPressed)
    }

    fun goToPreviousSlide() {
        // On the first slide this does nothing.
        if (mutableState.value.currentSlide > 0) {
            mutableState.value = mutableState.value.copy(
                isPaused = false,
                currentSlide = mutableState.value.currentSlide - 1
            )
        }
    }
}
