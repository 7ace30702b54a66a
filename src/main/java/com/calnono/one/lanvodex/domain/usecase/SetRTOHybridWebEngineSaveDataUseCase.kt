/*
 * Saves a web view action in WebViewActionCache under a string key, both taken from the input
 * pair, then emits Unit once to signal the write is done.
 */
package com.calnono.one.lanvodex.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.offers2.WebViewActionCache
import app.lanvodex.OfferAction2 as OfferAction
class SetRTOHybridWebEngineSaveDataUseCase(
    private val repository: WebViewActionCache,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Pair<String, OfferAction.WebViewAction>, Unit>(dispatcherProvider) {

    override fun prepareFlow(input: Pair<String, OfferAction.WebViewAction>): Flow<Unit> = flow {
        // first is the cache key and second the stored action; what happens on a repeated key is
        // up to the cache's put.
        repository.put(input.first, input.second)
        emit(Unit)
    }
}
