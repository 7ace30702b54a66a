/*
 * Wraps a label lookup as a flow use case: each collection of the prepared flow calls getLabel()
 * once, emits that single string and then completes.
 */
package com.calnono.one.pl.renlavio.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow
import app.ui.label.LabelProvider

class GetAppUnavailableMessageUrlUseCase(
    private val appUnavailableUrlRepository: LabelProvider,
    dispatcherProvider: DispatcherProvider
): FlowUseCase<Unit, String>(dispatcherProvider) {
    override fun prepareFlow(input: Unit) = flow {
        emit(appUnavailableUrlRepository.getLabel())
    }
}
