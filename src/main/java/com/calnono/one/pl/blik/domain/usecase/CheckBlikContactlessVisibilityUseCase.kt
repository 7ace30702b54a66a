package com.calnono.one.pl.blik.domain.usecase

import app.garvovan.repository.GarvoVanFeature
import app.blik.BlikCustomerContextProvider
import app.core.result.Result2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.blik.domain.model.BlikCustomerContextModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * context is read through the delegated blikCustomerContextHandler, not stored in this class.
 */
class CheckBlikContactlessVisibilityUseCase(
    private val blikContactlessVisibility: GarvoVanFeature,
    private val blikCustomerContextHandler: BlikCustomerContextProvider,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Unit, Boolean>(dispatcherProvider),
    BlikCustomerContextProvider by blikCustomerContextHandler {
    override fun prepareFlow(input: Unit): Flow<Boolean> =
        flow {
            // Only the REGULAR context reads gartaZaState, and every other context yields false.
            // A Failure state also yields false, so one Boolean is always emitted.
            val result =
                if (getContext() == BlikCustomerContextModel.REGULAR) {
                    blikContactlessVisibility.getGartaZaState() is Result2.Success
                } else {
                    false
                }
            emit(result)
        }
}
