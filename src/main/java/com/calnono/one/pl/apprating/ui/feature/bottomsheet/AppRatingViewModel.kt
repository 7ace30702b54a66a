/*
 * Drives the app rating bottom sheet. The state holds the view state built from the customer name,
 * and events carries one-off effects for the screen. loadData fills the state, the two click
 * handlers emit either a navigation effect or an in-app review request, and
 * registerAppRateRequested records that a rating was asked for. All work runs in viewModelScope,
 * so it stops when the view model is cleared.
 */
package com.calnono.one.pl.apprating.ui.feature.bottomsheet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import injection.config.AppScope
import app.core.result.Result2
import app.review.AppRatingViewState
import app.review.ReviewEffect
import com.calnono.one.pl.apprating.domain.usecase.GetCustomerNameUseCase
import com.calnono.one.pl.apprating.domain.usecase.RegisterAppRateRequestedUseCase
import com.calnono.one.pl.domain.error.PolandSafeFlowUseCaseDelegate
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Contributed into the ViewModel multibinding for AppScope, so it is reached through that shared
 * binding rather than by direct injection. The delegate interface is implemented by forwarding
 * every call to the injected safeFlowUseCaseDelegate.
 */
@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class AppRatingViewModel(
    private val getCustomerNameUseCase: GetCustomerNameUseCase,
    private val registerAppRateRequestedUseCase: RegisterAppRateRequestedUseCase,
    private val safeFlowUseCaseDelegate: PolandSafeFlowUseCaseDelegate
) : ViewModel(),
    PolandSafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    // STATE
    private val mutableState = MutableStateFlow(AppRatingViewState.EMPTY)
    val state = mutableState.asStateFlow()

    // EVENTS
    private val eventChannel = Channel<ReviewEffect>()
    /**
     * The channel is created without a buffer, so each send waits until a collector takes the
     * effect, and receiveAsFlow delivers each effect to only one collector.
     */
    val events: Flow<ReviewEffect> = eventChannel.receiveAsFlow()

    fun loadData() {
        // Each call starts another collection. A success replaces the state with the name, a
        // failure resets it to EMPTY, and any other result type leaves it unchanged.
        getCustomerNameUseCase.safePrepareNoInput().onEach { result ->
            if (result is Result2.Success) {
                result.data.let {
                    mutableState.value = AppRatingViewState(
                        name = it
                    )
                }
            }
            if (result is Result2.Failure) {
                mutableState.value = AppRatingViewState.EMPTY
            }
        }.launchIn(viewModelScope)
    }

    fun onDislikeClicked() {
        // Launched because send suspends until the screen collects the effect, and the click
        // handler must not block.
        viewModelScope.launch {
            eventChannel.send(
                ReviewEffect.NavigateToZenredex(
                    "ratingApp-dislike"
                )
            )
        }
    }

    fun onLikeClicked() {
        viewModelScope.launch {
            eventChannel.send(ReviewEffect.ShowGooglePlayInAppReview)
        }
    }

    fun registerAppRateRequested() {
        // The use case's output is not observed; it is launched only for its side effect.
        registerAppRateRequestedUseCase.plainSafePrepareNoInput().launchIn(viewModelScope)
    }
}
