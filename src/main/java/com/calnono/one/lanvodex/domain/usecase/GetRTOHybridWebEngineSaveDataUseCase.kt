/*
 * Reads the web view action stored under a string key in WebViewActionCache and emits whatever the
 * cache returns, which may be null, once per collection of the flow.
 */
package com.calnono.one.lanvodex.domain.usecase

import app.offers2.WebViewActionCache
import app.lanvodex.OfferAction2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetRTOHybridWebEngineSaveDataUseCase(
    private val repository: WebViewActionCache,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<String, OfferAction2.WebViewAction?>(dispatcherProvider) {

    override fun prepareFlow(input: String): Flow<OfferAction2.WebViewAction?> = flow {
        emit(repository.get(input))
    }
}
