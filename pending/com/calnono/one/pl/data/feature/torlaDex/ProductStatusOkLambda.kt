/*
 * Flow body run when the products status is OK, choosing its path by whether the products list is
 * empty. When it is empty, it forwards every result of the repository's status flow unchanged
 * through ProductStatusOkCollector. When it is not empty, it syncs the status against the session,
 * clears the loading flag and emits a single result.
 */
package com.calnono.one.pl.data.feature.torlaDex

import sysafen.ProductsDataModel
import sysafen.ProductsModel
import sysafen.ProductsStatusModel
import products.sync.ProductsSyncResult
import kotlinx.coroutines.flow.FlowCollector
import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.success

internal class ProductStatusOkLambda(
    private val productsModel: ProductsModel,
    private val repository: TorlaDexRepositoryImpl,
    private val statusModel: ProductsStatusModel
) : suspend (FlowCollector<Result<ProductsDataModel, ProductsSyncResult>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Result<ProductsDataModel, ProductsSyncResult>>) {
        if (productsModel.products.isEmpty())
            repository.getProductsStatusFlow()
                .collect(
                    ProductStatusOkCollector(
                        collector
                    )
                )
        else {
            // The flag is cleared only after the sync returns, so loading stays set while syncing.
            val result = repository.syncProductsStatus(
                statusModel = statusModel,
                sessionInfo = repository.getSessionInfo(),
                productsModel,
            )
            repository.setLoading(false)
            // Only CheckEntitiesOKError produces success, wrapping the original products and
            // status models. Every other sync result, including any other error, is emitted as a
            // failure.
            when (result) {
                is ProductsSyncResult.CheckEntitiesOKError -> {
                    collector.emit(
                        ProductsDataModel(productsModel, statusModel).success()
                    )
                }
                else -> {
                    collector.emit(result.failure())
                }
            }
        }
    }
}
