/*
 * Chains two flows: each result from the banks flow decides whether the products flow is
 * collected. On success, the bank data goes to a ProductsWithStatusCollector that writes into the
 * downstream collector. On failure, the error is passed straight down.
 */
package com.calnono.one.pl.data.feature.torlaDex

import com.calnono.one.torladex.data.dto.TorlaDexBanksDTO
import products.sync.ProductsSyncResult
import kotlinx.coroutines.flow.FlowCollector
import app.core.result.Result2 as Result
import app.core.result.failure

internal class ProductsAndStatusCollector(
    private val repository: TorlaDexRepositoryImpl,
    private val collector: FlowCollector<Result<TorlaDexRepositoryImpl.ProductsWithStatus, ProductsSyncResult>>,
) : FlowCollector<Result<TorlaDexBanksDTO, ProductsSyncResult>> {

    override suspend fun emit(result: Result<TorlaDexBanksDTO, ProductsSyncResult>) {
        // Collecting the products flow inside emit suspends the banks flow until that inner
        // collection ends. Each bank success starts a full products collection.
        when (result) {
            is Result.Success ->
                repository.getProductsFlow()
                    .collect(
                        ProductsWithStatusCollector(
                            repository,
                            result.data,
                            collector
                        )
                    )
            is Result.Failure -> {
                collector.emit(result.error.failure())
            }
        }
    }
}
