/*
 * Emits a single Boolean, the result of UiController.isVisible(), which is read only when the flow
 * is collected.
 */
package com.calnono.one.pl.apprating.domain.usecase

import app.controls.UiController
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CheckIfAppRatingFeatureAvailableUseCase (
    override val dispatcherProvider: DispatcherProvider,
    private val appRatingRepository: UiController
) : FlowUseCase<Unit, Boolean>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<Boolean> = flow {
        emit(appRatingRepository.isVisible())
    }
}
