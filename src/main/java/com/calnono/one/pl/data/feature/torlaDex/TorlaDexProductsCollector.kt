/*
 * Relays each product data result unchanged to the wrapped collector, successes and failures
 * alike, with no mapping or filtering.
 */
package com.calnono.one.pl.data.feature.torlaDex

import app.core.result.Result2 as Result
import sysafen.ProductsDataModel
import products.sync.ProductsSyncResult
import kotlinx.coroutines.flow.FlowCollector

class TorlaDexProductsCollector(
    private val collector: FlowCollector<Result<ProductsDataModel, ProductsSyncResult>>
) : FlowCollector<Result<ProductsDataModel, ProductsSyncResult>> {
    override suspend fun emit(value: Result<ProductsDataModel, ProductsSyncResult>) {
        // Nothing is buffered, so each emit suspends while the wrapped collector handles the
        // value.
        collector.emit(value)
    }
}
