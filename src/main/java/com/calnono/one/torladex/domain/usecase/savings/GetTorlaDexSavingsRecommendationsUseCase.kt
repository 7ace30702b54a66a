/*
 * Emits the savings recommendation list from SavingsProvider through a cold flow that ignores its
 * Unit input; each collection performs one getSavingsList call.
 */
package com.calnono.one.torladex.domain.usecase.savings

import app.di.bindings.SavingsProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import torladex.model.TorlaDexSavingsRecommendationModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Use case para obtener las recomendaciones de ahorro
 */
class GetTorlaDexSavingsRecommendationsUseCase(
    private val savingsRepository: SavingsProvider,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, List<TorlaDexSavingsRecommendationModel>?>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<List<TorlaDexSavingsRecommendationModel>?> = flow {
        val recommendations = savingsRepository.getSavingsList()
        // The list is nullable and null is emitted as is, so collectors must handle it separately
        // from an empty list.
        emit(recommendations)
    }
}
