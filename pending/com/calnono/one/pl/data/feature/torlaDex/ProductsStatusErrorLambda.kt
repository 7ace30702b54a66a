/*
 * Flow body run when the products status reports an error, branching on whether the products list
 * is empty. With products present, it syncs once and always emits the sync result as a failure.
 * With no products, it forwards the repository's status error flow through
 * ProductsStatusErrorCollector.
 */
package com.calnono.one.pl.data.feature.torlaDex

import sysafen.ProductsDataModel
import sysafen.ProductsModel
import sysafen.ProductsStatusModel
import products.sync.ProductsSyncResult
import kotlinx.coroutines.flow.FlowCollector
import app.core.result.Result2 as Result
import app.core.result.failure

internal class ProductsStatusErrorLambda(
    private val productsModel: ProductsModel,
    private val repository: TorlaDexRepositoryImpl,
    private val statusModel: ProductsStatusModel
) : suspend (FlowCollector<Result<ProductsDataModel, ProductsSyncResult>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Result<ProductsDataModel, ProductsSyncResult>>) {
        if (productsModel.products.isNotEmpty()) {
            // Here loading is cleared before the sync, unlike the OK path, which clears it after.
            repository.setLoading(false)
            val result = repository.syncProductsStatus(
                statusModel = statusModel,
                sessionInfo = repository.getSessionInfo(),
                productsModel,
            )
            // The result is wrapped as a failure whatever the sync returned.
            collector.emit(result.failure())
        } else
            repository.getProductsStatusErrorFlow(
                productsModel = productsModel,
                statusModel = statusModel,
                sessionInfo = repository.getSessionInfo(),
            ).collect(
                ProductsStatusErrorCollector(collector)
            )
    }
}
