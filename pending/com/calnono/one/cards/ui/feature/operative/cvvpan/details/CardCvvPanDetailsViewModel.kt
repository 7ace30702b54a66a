/*
 * Loads a card's PAN, CVV and expiration date through a use case and publishes them as detail rows
 * plus an accessibility description in detailsState. The rows come from the decorator, which
 * receives emitEvent as a callback, so copy actions from the rows flow out through eventsFlow. A
 * separate countdown, sized from cardsConfig.retryCount, writes the seconds left into
 * durationState and signals through loadingFlow: false on each tick and true when it finishes. A
 * retryCount of -1 makes getCardUseCase request full data and skip the description.
 */
package com.calnono.one.cards.ui.feature.operative.cvvpan.details

import android.os.CountDownTimer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import injection.config.AppScope
import app.navigation.share.CvvPanDetailsFactory
import app.resources5.LocalizedStrings
import resources.PluralIds
import resources.StringIds
import config.PAN_CVV_CARD_TIME_AND_REPEAT_COUNT
import com.calnono.one.cards.domain.usecase.operative.cvvpan.GetCardCvvPanOperativeUseCase
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.strings.StringReplacement
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.receiveAsFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@ContributesMultibinding(AppScope::class, ViewModel::class)
class CardCvvPanDetailsViewModel(
    private val getCardCvvPanOperativeUseCase: GetCardCvvPanOperativeUseCase,
    private val cardsConfig: PAN_CVV_CARD_TIME_AND_REPEAT_COUNT,
    private val norviVanDecorator: CvvPanDetailsFactory,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val stringLoader: LocalizedStrings
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {
    private val detailsState = MutableStateFlow(CvvPanDetails())
    val detailsStateFlow: StateFlow<CvvPanDetails> = detailsState.asStateFlow()

    /**
     * With no replay or buffer, an event emitted while nothing collects eventsFlow is dropped.
     */
    private val events = MutableSharedFlow<Event>()
    val eventsFlow = events.asSharedFlow()

    /**
     * Starts at retryCount and is then overwritten with the seconds left on each tick of the
     * timer.
     */
    private val durationState = MutableStateFlow(cardsConfig.retryCount)
    val durationFlow = durationState.asStateFlow()

    /**
     * A default Channel has no buffer, so each send suspends until the UI receives it, and
     * receiveAsFlow hands each value to only one collector.
     */
    private val timerActiveChannel = Channel<Boolean>()
    val loadingFlow = timerActiveChannel.receiveAsFlow()

    private var countDownTimer: CountDownTimer? = null

    /**
     * screenContentDescription is a var because getCardUseCase fills it in on the instance already
     * stored in detailsState.
     */
    data class CvvPanDetails(
        val imageUrl: String? = null,
        val cardDetailItems: List<CardDetailItem> = emptyList(),
        var screenContentDescription: String = ""
    )

    /**
     * The hand-written equals, hashCode and toString give both events data-class behaviour keyed
     * on their single value.
     */
    interface Event {
        class CopyPAN(val pan: String) : Event {
            override fun equals(other: Any?): Boolean {
                return if (this === other) {
                    true
                } else if (other !is CopyPAN) {
                    false
                } else {
                    pan == other.pan
                }
            }

            override fun hashCode(): Int {
                return pan.hashCode()
            }

            override fun toString(): String {
                return "CopyPAN(pan=$pan)"
            }
        }

        class CopyCVV(val cvv: String) : Event {
            override fun equals(other: Any?): Boolean {
                return if (this === other) {
                    true
                } else if (other !is CopyCVV) {
                    false
                } else {
                    cvv == other.cvv
                }
            }

            override fun hashCode(): Int {
                return cvv.hashCode()
            }

            override fun toString(): String {
                return "CopyCVV(cvv=$cvv)"
            }
        }
    }

    /**
     * Launching in viewModelScope lets this suspending emit be passed to the decorator as a plain,
     * non-suspending callback.
     */
    private fun emitEvent(event: Event) {
        viewModelScope.launch {
            events.emit(event)
        }
    }

    /**
     * Uses only the first detail item's description; for example, secDuration 30 gives the card
     * text, a space, then the plural form for 30 seconds, while 0 or less gives the card text
     * alone.
     */
    private fun buildDetailsText(secDuration: Int, cvvPanDetails: CvvPanDetails): String {
        val cardNumber =
            stringLoader.formatString(
                StringIds.cardCvvAndPanScreenDescription,
                StringReplacement.forValue().withText(cvvPanDetails.cardDetailItems.firstOrNull()?.description)
            )

        val seconds = if (secDuration > 0) {
            val secs = stringLoader.formatPluralString(
                PluralIds.cardCvvAndPanSecondsDelay,
                secDuration,
                StringReplacement.forNumber().withNumber(secDuration)
            )
            "$cardNumber $secs"
        } else {
            cardNumber
        }

        return seconds.toString()
    }

    /**
     * Does nothing if startCountDownTimer was never called.
     */
    fun cancelTimer() {
        countDownTimer?.cancel()
    }

    /**
     * Each card emitted by the safePrepare flow replaces the whole state; a null card passes nulls
     * for every field to the decorator, and the returned Job lets the caller stop collection.
     */
    fun getCardUseCase(): Job =
        safePrepare(
            getCardCvvPanOperativeUseCase
        )
            .onEach { card ->
                with(cardsConfig) {
                    // A value of -1 shows the full card data
                    val showCards = retryCount == -1

                    val imageUrl = card?.selectedCard?.image?.absoluteUrl

                    val cardDetailItems =
                        norviVanDecorator.buildDetails(
                            showFullData = showCards,
                            pan = card?.pan,
                            cvv = card?.cvv,
                            expirationDate = card?.selectedCard?.expirationDate,
                            ::emitEvent
                        )

                    detailsState.value = CvvPanDetails(imageUrl, cardDetailItems)

                    // Only the masked view gets the spoken description with its seconds count.
                    if (!showCards) {
                        detailsState.value.screenContentDescription =
                            buildDetailsText(retryCount, detailsState.value)
                    }
                }
            }
            .launchIn(viewModelScope)

    fun startCountDownTimer() {
        // One extra second is added, so retryCount 30 gives 31000 ms counted in 1000 ms steps.
        val countdown = (cardsConfig.retryCount + 1) * 1000L
        countDownTimer = object : CountDownTimer(countdown, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors the remainder, so 29500 ms left shows as 29.
                durationState.value = (millisUntilFinished / 1000).toInt()
                viewModelScope.launch {
                    timerActiveChannel.send(false)
                }
            }

            override fun onFinish() {
                countDownTimer?.cancel()
                viewModelScope.launch {
                    timerActiveChannel.send(true)
                }
            }
        }.start()
    }

    companion object
}
