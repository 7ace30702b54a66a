/*
 * Fetches help center content text in the language the repository reports and emits that Result2
 * once, whether it is a success or a failure.
 */
package com.calnono.one.pl.helpcenter.domain.usecase

import app.choice.Choice
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.helpcenter3.HelpCenterRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.core.result.Result2

internal class GetZensaBexInfoUseCase(
    private val repository: HelpCenterRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<String, Choice>>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Result2<String, Choice>> = flow {
        // The block runs again on each collection, so each collection reads the language at that
        // moment.
        emit(repository.fetchContent(repository.getLanguage()))
    }
}
