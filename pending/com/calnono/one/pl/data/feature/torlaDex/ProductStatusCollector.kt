/*
 * Passes the outcome of the repository's products flow on to the products-data collector, and both
 * branches emit through failure. A failed fetch becomes a ProductStatusError carrying the products
 * given at construction. A successful fetch is passed, together with the status and updating flag,
 * to buildProductsModel, and its result is emitted.
 */
package com.calnono.one.pl.data.feature.torlaDex

import sysafen.ProductsDataModel
import sysafen.ProductsModel
import sysafen.ProductsStatusModel
import kotlinx.coroutines.flow.FlowCollector
import app.core.result.Result2 as Result
import app.core.result.failure
import products.sync.ProductsSyncResult

/**
 * The constructor values are fixed for one collect call and are reused for every emission of that
 * flow.
 */
internal class ProductStatusCollector(
    private val collector: FlowCollector<Result<ProductsDataModel, ProductsSyncResult>>,
    private val repository: TorlaDexRepositoryImpl,
    private val productsStatus: ProductsStatusModel,
    private val updatingProducts: Boolean,
    private val products: ProductsModel
) : FlowCollector<Result<ProductsModel, ProductsSyncResult>> {
    override suspend fun emit(value: Result<ProductsModel, ProductsSyncResult>) {
        when (value) {
            is Result.Failure -> collector.emit(
                failure(
                    ProductsSyncResult.ProductStatusError(
                        products
                    )
                )
            )

            is Result.Success ->
                collector.emit(
                    failure(
                        repository.buildProductsModel(
                            productsStatus, updatingProducts, value.data
                        )
                    )
                )
        }
    }

}
