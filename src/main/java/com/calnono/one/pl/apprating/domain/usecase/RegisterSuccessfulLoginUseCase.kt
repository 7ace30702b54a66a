/*
 * Calls UiController.hide() and then emits Unit. Each collection calls hide() once, and Unit
 * arrives only after hide() returns.
 */
package com.calnono.one.pl.apprating.domain.usecase

import app.controls.UiController
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RegisterSuccessfulLoginUseCase(
    override val dispatcherProvider: DispatcherProvider,
    private val appRatingRepository: UiController
) : FlowUseCase<Unit, Unit>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<Unit> = flow {
        appRatingRepository.hide()
        emit(Unit)
    }
}
