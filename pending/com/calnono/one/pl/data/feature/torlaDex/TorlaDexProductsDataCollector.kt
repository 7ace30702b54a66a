/*
 * Starts the product data fetch once the products and their status are known. On success it maps
 * the products into a request, passes the status alongside, and relays each resulting item to the
 * downstream through TorlaDexProductsCollector. A failure ends the chain here as a failure with
 * the same error.
 */
package com.calnono.one.pl.data.feature.torlaDex

import app.core.result.Result2 as Result
import app.core.result.failure
import sysafen.ProductsDataModel
import products.sync.ProductsSyncResult
import kotlinx.coroutines.flow.FlowCollector

class TorlaDexProductsDataCollector(
    private val impl: TorlaDexRepositoryImpl,
    private val downstream: FlowCollector<Result<ProductsDataModel, ProductsSyncResult>>
) : FlowCollector<Result<TorlaDexRepositoryImpl.ProductsWithStatus, ProductsSyncResult>> {
    override suspend fun emit(value: Result<TorlaDexRepositoryImpl.ProductsWithStatus, ProductsSyncResult>) {
        when (value) {
            is Result.Success -> {
                // This emit returns only after the collect call on the fetched flow returns, so
                // the upstream emitter waits for the whole product fetch.
                impl.fetchTorlaDexProducts(
                    impl.mapProductsRequest(value.data.products),
                    value.data.productStatus
                ).collect(TorlaDexProductsCollector(downstream))
            }

            is Result.Failure -> downstream.emit(failure(value.error))
        }
    }
}
