/*
 * Collector that passes each product-status result unchanged to the wrapped collector, used for
 * the error path with an empty product list.
 */
package com.calnono.one.pl.data.feature.torlaDex

import sysafen.ProductsDataModel
import products.sync.ProductsSyncResult
import kotlinx.coroutines.flow.FlowCollector
import app.core.result.Result2 as Result

internal class ProductsStatusErrorCollector(
    private val collector: FlowCollector<Result<ProductsDataModel, ProductsSyncResult>>
) : FlowCollector<Result<ProductsDataModel, ProductsSyncResult>> {
    override suspend fun emit(result: Result<ProductsDataModel, ProductsSyncResult>) {
        collector.emit(result)
    }
}
