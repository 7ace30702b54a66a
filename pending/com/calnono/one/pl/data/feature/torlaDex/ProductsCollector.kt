/*
 * Narrows a ProductsWithStatus result to its products model alone and drops productStatus. A
 * failure is re-wrapped with the same error so that it matches the downstream type.
 */
package com.calnono.one.pl.data.feature.torlaDex

import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.success
import sysafen.ProductsModel
import products.sync.ProductsSyncResult
import kotlinx.coroutines.flow.FlowCollector

class ProductsCollector(
    private val downstream: FlowCollector<Result<ProductsModel, ProductsSyncResult>>
) : FlowCollector<Result<TorlaDexRepositoryImpl.ProductsWithStatus, ProductsSyncResult>> {
    override suspend fun emit(value: Result<TorlaDexRepositoryImpl.ProductsWithStatus, ProductsSyncResult>) {
        // Success and failure each lead to exactly one downstream emit.
        when (value) {
            is Result.Success -> downstream.emit(success(value.data.products))
            is Result.Failure -> downstream.emit(failure(value.error))
        }
    }
}
