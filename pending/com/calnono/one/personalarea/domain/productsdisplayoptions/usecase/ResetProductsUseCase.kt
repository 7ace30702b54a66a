/*
 * Clears the basket products by calling onEmpty on the listener, then emits one Success(Unit). The
 * call happens on each collection of the cold flow, before the emit.
 */
package com.calnono.one.personalarea.domain.productsdisplayoptions.usecase

import app.basket.products.BasketProductsListener
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.pl.model.DomainError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.core.result.Result2 as Result
import app.core.result.Result2.Success

class ResetProductsUseCase(
    private val saveProductsDisplayOptionsRepository: BasketProductsListener,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result<Unit, DomainError>>(
    dispatcherProvider
) {

    override fun prepareFlow(input: Unit): Flow<Result<Unit, DomainError>> = flow {
        // If onEmpty throws, the flow fails before any Success is emitted.
        saveProductsDisplayOptionsRepository.onEmpty()
        emit(Success(Unit))
    }
}
