/*
 * Gates the product refresh on the session bank's entry in the products status list. When that
 * entry's status is OK, the repository's products flow is collected through
 * ProductStatusCollector. Otherwise a ProductStatusError with the current products is emitted
 * directly, without collecting the flow.
 */
package com.calnono.one.pl.data.feature.torlaDex

import com.calnono.one.torladex.domain.model.TorlaDexProductStatusModel
import sysafen.ProductsDataModel
import sysafen.ProductsModel
import sysafen.ProductsStatusModel
import kotlinx.coroutines.flow.FlowCollector
import app.core.result.Result2 as Result
import app.core.result.failure
import products.sync.ProductsSyncResult

internal class ProductsStatusCheck(
    private val productsStatus: ProductsStatusModel,
    private val repository: TorlaDexRepositoryImpl,
    private val products: ProductsModel,
    private val updatingProducts: Boolean
) {

    suspend fun invoke(
        collector: FlowCollector<Result<ProductsDataModel, ProductsSyncResult>>
    ) {
        // Only the first entity whose company matches the session bank id counts. If none matches,
        // the status is null and the error branch is taken.
        val productStatus =
            productsStatus.entities.firstOrNull { it.company == repository.sessionData().bankId }?.status

        if (productStatus == TorlaDexProductStatusModel.OK) {
            repository.productsFlow().collect(
                ProductStatusCollector(
                    collector,
                    repository,
                    productsStatus,
                    updatingProducts,
                    products
                )
            )
        } else {
            collector.emit(failure(ProductsSyncResult.ProductStatusError(products)))
        }
    }
}
