package com.calnono.one.loading_tips.domain.usecase

import app.products3.ProductSource
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow
import loadingtip.LoadingTip

class GetLoadingTipsUseCase(
    private val repository: ProductSource,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, List<LoadingTip>>(dispatcherProvider) {
    /**
     * The Unit input is ignored; each collection reads products again and emits that list once.
     */
    override fun prepareFlow(input: Unit) = flow {
        emit(repository.products)
    }
}
