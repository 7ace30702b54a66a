/*
 * Runs the card-activation summary screen by turning three use-case flows into one observable
 * ViewState: two availability checks that also set actionBlocked, and an offers load. Each public
 * method starts its own collection in viewModelScope and writes to the same MutableStateFlow, so
 * when calls overlap, the latest emission from any of them wins. Exceptions thrown by the flows
 * become GlobalError states.
 */
package com.calnono.one.cards.ui.feature.operative.activate.summary

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import injection.config.AppScope
import app.card2.ErrorState
import app.core.result.Result2
import app.resources5.ResourceIds2
import com.calnono.one.cards.domain.usecase.operative.activate.CheckCardBoardingAvailabilityUseCase
import com.calnono.one.cards.domain.usecase.operative.activate.CheckPinRequestAvailabilityUseCase
import com.calnono.one.cards.domain.usecase.operative.activate.GetCarouselOffersUseCase
import com.calnono.one.cards.ui.feature.detail.CardDetailMapper
import com.calnono.one.domain.common.gartaza.GartaZaTipModel
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.usecase.flow.prepare
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class CardActivationSummaryViewModel(
    private val getCarouselOffersUseCase: GetCarouselOffersUseCase,
    private val checkCardBoardingAvailabilityUseCase: CheckCardBoardingAvailabilityUseCase,
    private val checkPinRequestAvailabilityUseCase: CheckPinRequestAvailabilityUseCase,
    private val globalErrorMapper: GlobalErrorMapper,
    private val decorator: CardDetailMapper
) : ViewModel() {

    /**
     * Starts as Idle and is written only by the three flows below.
     */
    private val mutableState = MutableStateFlow<ViewState>(ViewState.Idle)

    val state = mutableState.asStateFlow()

    // True while the requested action is not available
    var actionBlocked: Boolean = true

    /**
     * Returns the Job from launchIn, so the caller can cancel the check. A true result clears
     * actionBlocked and pairs the boarding button text with the flag.
     */
    fun checkCardBoardingAvailability() = checkCardBoardingAvailabilityUseCase
        .prepare()
        .onEach { isAvailable ->
            actionBlocked = !isAvailable
            mutableState.value =
                ViewState.CardBoardingAvailability(
                    ResourceIds2.cardBoardingButtonText,
                    isAvailable
                )
        }.catch {
            // This catch sits after onEach, so it also handles exceptions thrown there.
            // actionBlocked keeps whatever value it last had.
            mutableState.value = ViewState.GlobalError()
        }
        .launchIn(viewModelScope)

    /**
     * Same shape as the boarding check, but the button text comes from the decorator.
     */
    fun checkPinRequestAvailability() = checkPinRequestAvailabilityUseCase
        .prepare()
        .onEach { isAvailable ->
            actionBlocked = !isAvailable
            mutableState.value =
                ViewState.PinRequestAvailability(
                    decorator.getSecondaryTextRes(),
                    isAvailable
                )
        }.catch {
            mutableState.value = ViewState.GlobalError()
        }
        .launchIn(viewModelScope)


    /**
     * The order of operators matters: Loading on start, a result state for each emission, Idle on
     * completion, then catch.
     */
    fun getOffers() = getCarouselOffersUseCase
        .prepare()
        .onStart {
            mutableState.value = ViewState.Loading
        }
        .onEach {
            // Only Success and Failure results change the state here.
            if (it is Result2.Success) {
                mutableState.value = ViewState.Success(it.data)
            }
            if (it is Result2.Failure) {
                when (val error = it.error) {
                    is ErrorState.ServiceError -> {
                        // Only service errors pass their message to the UI. Other failure kinds
                        // get the default GENERIC_ERROR type.
                        mutableState.value = ViewState.Failure(error.message)
                    }
                    else -> mutableState.value = ViewState.GlobalError()
                }
            }
        }
        .onCompletion {
            // Runs when the flow ends for any reason. Because it sits before catch, an upstream
            // exception first sets Idle, and catch then replaces it with the mapped GlobalError.
            mutableState.value = ViewState.Idle
        }
        .catch {
            mutableState.value = ViewState.GlobalError(globalErrorMapper.map(it))
        }
        .launchIn(viewModelScope)

    /**
     * Button texts are resource ids held as Int.
     */
    sealed class ViewState {
        data class CardBoardingAvailability(val buttonText: Int, val isActionAvailable: Boolean) :
            ViewState()

        data class PinRequestAvailability(val buttonText: Int, val isActionAvailable: Boolean) :
            ViewState()

        data class Failure(val description: String) : ViewState()
        data class Success(val offers: List<GartaZaTipModel>) : ViewState()
        object Idle : ViewState()
        object Loading : ViewState()
        // The default type covers every case that does not pass a mapped type.
        data class GlobalError(
            val errorType: GlobalErrorType = GlobalErrorType.GENERIC_ERROR
        ) : ViewState()
    }

}
