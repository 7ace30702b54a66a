/*
 * Checks the status of a set of products and reports the result as a flow of Result2. The product
 * status is taken from the input model. When it is present, the repository's flow is returned as
 * it is. When it is missing, the flow emits a single failure.
 */
package com.calnono.one.torladex.domain.usecase

import app.core.result.Result2
import app.core.result.failure
import app.di.bindings.OffersRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import sysafen.ProductsDataModel
import kotlinx.coroutines.flow.flow
import products.sync.ProductsSyncResult

internal class CheckTorlaDexProductsStatusUseCase(
    private val torlaDexRepository: OffersRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<ProductsDataModel, Result2<ProductsDataModel, ProductsSyncResult>>(
    dispatcherProvider
) {
    // Without a product status (or a repository flow), a status error for the products is emitted
    override fun prepareFlow(input: ProductsDataModel) =
        input.productStatus?.let { torlaDexRepository.checkProductsStatus(input.products, it) } ?: flow {
            // The failure carries the same product list that came in, so the caller can tell which
            // products could not be checked.
            emit(failure(ProductsSyncResult.ProductStatusError(input.products)))
        }
}
