/*
 * Carries app-rating signals between screens as one-shot events. Completion calls and the
 * availability check each send an Event into a channel, and collectors read them through
 * eventFlow. registerSuccessfulLogin runs its use case but produces no event. Failures in the
 * availability check are reported as Unavailable rather than surfaced.
 */
package com.calnono.one.pl.apprating.ui.feature.bottomsheet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.pl.apprating.domain.usecase.CheckIfAppRatingFeatureAvailableUseCase
import com.calnono.one.pl.apprating.domain.usecase.RegisterSuccessfulLoginUseCase
import com.calnono.one.pl.domain.error.PolandSafeFlowUseCaseDelegate
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import injection.config.AppScope
@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class AppRatingSharedViewModel(
    private val checkFeatureUseCase: CheckIfAppRatingFeatureAvailableUseCase,
    private val registerLoginUseCase: RegisterSuccessfulLoginUseCase,
    private val safeFlowDelegate: PolandSafeFlowUseCaseDelegate
) : ViewModel(), PolandSafeFlowUseCaseDelegate by safeFlowDelegate {

    /**
     * Default rendezvous channel: each send suspends until a collector takes the event. Through
     * receiveAsFlow, each event reaches only one collector.
     */
    private val eventChannel = Channel<Event>()
    val eventFlow = eventChannel.receiveAsFlow()

    fun completeAppRating() {
        viewModelScope.launch {
            eventChannel.send(element = Event.AppRatingCompleted)
        }
    }

    fun completeAppRatingWithZenredex(zenredexUrlSuffix: String) {
        viewModelScope.launch {
            eventChannel.send(element = Event.AppRatingCompleteWithZenredex(zenredexUrlSuffix))
        }
    }

    /**
     * Returns nothing; the answer arrives later on eventFlow as AppRatingAvailable or
     * AppRatingUnavailable.
     */
    fun isAppRatingAvailable() {
        checkFeatureUseCase.plainSafePrepareNoInput()
            .onEach { result ->
                result.onSuccess { isAvailable ->
                    eventChannel.send(element = if (isAvailable) Event.AppRatingAvailable else Event.AppRatingUnavailable)
                }
                // A failed check still sends Unavailable, so collectors get an answer either way.
                result.onFailure {
                    eventChannel.send(element = Event.AppRatingUnavailable)
                }
            }.launchIn(viewModelScope)
    }

    /**
     * The flow is collected only to run the use case; its results are not turned into events.
     */
    fun registerSuccessfulLogin() {
        registerLoginUseCase.plainSafePrepareNoInput()
            .launchIn(viewModelScope)
    }

    sealed class Event {
        data object AppRatingAvailable : Event()
        data object AppRatingCompleted : Event()
        data object AppRatingUnavailable : Event()
        data class AppRatingCompleteWithZenredex(val zenredexUrlSuffix: String) : Event()
    }
}
