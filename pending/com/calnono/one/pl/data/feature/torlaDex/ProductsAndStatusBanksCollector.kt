/*
 * Chains the second fetch after the products view arrives. A successful view result starts
 * impl.fetchProductsView with the banks DTO, and that flow of banks with products is collected by
 * a ProductsAndStatusCollector that holds the view data. A failed view result skips the fetch and
 * is passed on as a failure with the same error.
 */
package com.calnono.one.pl.data.feature.torlaDex

import app.core.result.Result2 as Result
import app.core.result.failure
import com.calnono.one.torladex.data.dto.TorlaDexBanksDTO
import com.calnono.one.torladex.data.dto.TorlaDexProductsViewDTO
import products.sync.ProductsSyncResult
import kotlinx.coroutines.flow.FlowCollector

class ProductsAndStatusBanksCollector(
    private val impl: TorlaDexRepositoryImpl,
    private val dto: TorlaDexBanksDTO,
    private val downstream: FlowCollector<Result<TorlaDexRepositoryImpl.ProductsWithStatus, ProductsSyncResult>>
) : FlowCollector<Result<TorlaDexProductsViewDTO, ProductsSyncResult>> {
    override suspend fun emit(value: Result<TorlaDexProductsViewDTO, ProductsSyncResult>) {
        when (value) {
            is Result.Success -> {
                // The view data goes forward only inside the new collector, because the fetched
                // flow carries banks and products but not the view.
                impl.fetchProductsView(dto).collect(
                    ProductsAndStatusCollector(
                        impl = impl,
                        downstream = downstream,
                        dto = value.data
                    )
                )
            }

            is Result.Failure -> downstream.emit(failure(value.error))
        }
    }
}
