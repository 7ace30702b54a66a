/*
 * Hands a caller-supplied map of product display models, keyed by Int, to the basket listener
 * through onProductsLoaded. It then emits one Success(Unit) per collection of the flow.
 */
package com.calnono.one.personalarea.domain.productsdisplayoptions.usecase

import app.basket.products.BasketProductsListener
import com.calnono.one.domain.type.productdisplayoptions.ProductDisplayBasketModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.pl.model.DomainError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.core.result.Result2 as Result
import app.core.result.Result2.Success

class SaveProductsUseCase(
    private val saveProductsDisplayOptionsRepository: BasketProductsListener,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<HashMap<Int, @JvmSuppressWildcards ProductDisplayBasketModel>, Result<Unit, DomainError>>(
    dispatcherProvider
) {

    override fun prepareFlow(
        input: HashMap<Int, ProductDisplayBasketModel>
    ): Flow<Result<Unit, DomainError>> = flow {
        // The input map is forwarded as received, with no filtering or checks here, so an empty
        // map is forwarded too.
        saveProductsDisplayOptionsRepository.onProductsLoaded(input)
        emit(Success(Unit))
    }
}
