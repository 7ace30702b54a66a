/*
 * Gives the UI a card lookup that waits for a started event on the shared event bus. It then runs
 * the card use case on the IO dispatcher and delivers the result, or null, as LiveData.
 */
package com.calnono.one.gp.legacy.ui.simple

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.events6.StartedEvent
import es.landatec.apps.domain.use_cases.UseCaseFactory
import es.landatec.apps.mobile.android.base.viewmodel.BaseViewModel
import cards2.GetCardUseCase
import com.calnono.one.presentation.event.CoreEventBus
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import injection.config.AppScope
@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class SimplePGViewModel(
    private val coreEventBus: CoreEventBus,
    private val legacyProvider: UseCaseFactory
) : BaseViewModel() {

    /**
     * Each call builds a new flow, so the wait and the lookup are set up again for every returned
     * LiveData.
     */
    fun updateCardState(cardId: String): LiveData<GetCardUseCase.OkOutput?> {
        val cardState = flow {
            // The card is only looked up once a started event has been published
            val started = coreEventBus.sharedEventFlow.firstOrNull{ it is StartedEvent }
            // started is null only if the event flow ends without a StartedEvent; in that case no
            // lookup runs and null is emitted.
            val value = when(started){
                null -> null
                else -> {
                    val cardIn = legacyProvider.createContractUseCase(
                        GetCardUseCase.Input(cardId)
                    ).run()
                    // A failed use case result is also turned into null, so callers cannot tell it
                    // apart from a missing started event.
                    if (cardIn.isOkResult()) {
                        cardIn.getOkResult()
                    } else {
                        null
                    }
                }
            }
            emit(value)
        }
        return cardState.flowOn(Dispatchers.IO).handledAsLiveData(doNothing, doNothing, doNothing)
    }

}
