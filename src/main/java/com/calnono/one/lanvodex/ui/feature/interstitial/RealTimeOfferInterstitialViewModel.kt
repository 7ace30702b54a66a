/*
 * Loads one real-time offer by id into an observable state and records which interstitial button
 * was chosen. Failures reach the UI as one-off effects instead. Use-case flows are wrapped with
 * safePrepare from the delegated SafeFlowUseCaseDelegate and collected in viewModelScope, so they
 * are cancelled when the ViewModel is cleared.
 */
package com.calnono.one.lanvodex.ui.feature.interstitial

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.lanvodex.RealTimeOffer
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.lanvodex.domain.usecase.GetOfferByIdUseCase
import com.calnono.one.lanvodex.domain.usecase.StoreSelectedInterstitialButtonUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import injection.config.AppScope
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class RealTimeOfferInterstitialViewModel (
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val getOfferByIdUseCase: GetOfferByIdUseCase,
    private val storeSelectedInterstitialButtonUseCase: StoreSelectedInterstitialButtonUseCase
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Starts as null and stays null until the first non-null offer arrives. A later null result
     * leaves the previous offer in place.
     */
    private val mutableState = MutableStateFlow<RealTimeOffer?>(null)
    val state: StateFlow<RealTimeOffer?> = mutableState

    /**
     * Has no replay or buffer, so an Error emitted while nothing collects effects is dropped. With
     * a collector attached, emit suspends until the collector receives it.
     */
    private val mutableEffects = MutableSharedFlow<Effect>()
    val effects: SharedFlow<Effect> = mutableEffects.asSharedFlow()

    /**
     * Each call starts a separate collection, so overlapping calls can each write state, and the
     * last emitted offer wins. catch also traps exceptions thrown inside onEach, turning both
     * cases into one Error effect.
     */
    fun getOfferInterstitial (offerId: String) = getOfferByIdUseCase.safePrepare(offerId).onEach {
        if (it == null){
            mutableEffects.emit(Effect.Error)
        } else {
            mutableState.value = it
        }
    }.catch { mutableEffects.emit(Effect.Error) }.launchIn(viewModelScope)

    fun storeSelectedButton(buttonID: String) {
        // Values from the flow are collected but ignored, and no catch is attached here.
        storeSelectedInterstitialButtonUseCase.safePrepare(buttonID).launchIn(viewModelScope)
    }

    /**
     * There is only one variant, Error, and it carries no payload.
     */
    sealed class Effect {
        data object Error: Effect()
    }
}
