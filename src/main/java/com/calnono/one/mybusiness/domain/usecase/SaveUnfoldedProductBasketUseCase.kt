/*
 * Saves the given user preferences through the feature only when the flow is collected. It then
 * emits the Unit that saveUserPrefs returns, so collectors learn only that the call finished.
 */
package com.calnono.one.mybusiness.domain.usecase

import app.globalposition.model.UserPrefsModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import loan.operative.feature.OperativeFeature

class SaveUnfoldedProductBasketUseCase(
    private val repository: OperativeFeature,
    dispatcher: DispatcherProvider
) :
    FlowUseCase<UserPrefsModel, Unit>(dispatcher) {
    override fun prepareFlow(input: UserPrefsModel): Flow<Unit> = flow {
        emit(repository.saveUserPrefs(input))
    }
}
