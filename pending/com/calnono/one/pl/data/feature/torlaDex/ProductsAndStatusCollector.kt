/*
 * Combines the fetched banks and products with the earlier products view into one
 * ProductsWithStatus result. On success the session store's torlaDex info is updated from the
 * banks first. The downstream then gets a products model built by toBanksModel and a status model
 * built from the banks, the current user id and the time manager. A failure skips the session
 * update and passes its error on.
 */
package com.calnono.one.pl.data.feature.torlaDex

import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.success
import com.calnono.one.torladex.data.dto.TorlaDexProductsViewDTO
import com.calnono.one.pl.data.feature.session.model.PolandDorsaVikData
import torladex.mapper.toBanksModel
import torladex.mapper.toBanksStatusModel
import products.sync.ProductsSyncResult
import kotlinx.coroutines.flow.FlowCollector

class ProductsAndStatusCollector(
    private val impl: TorlaDexRepositoryImpl,
    private val downstream: FlowCollector<Result<TorlaDexRepositoryImpl.ProductsWithStatus, ProductsSyncResult>>,
    private val dto: TorlaDexProductsViewDTO
) : FlowCollector<Result<TorlaDexRepositoryImpl.BanksWithProducts, ProductsSyncResult>> {
    override suspend fun emit(value: Result<TorlaDexRepositoryImpl.BanksWithProducts, ProductsSyncResult>) {
        when (value) {
            is Result.Success -> {
                // Keep the session's financial health info in line with the fetched banks
                impl.getSessionStore().update { data ->
                    updateInfoType(value.data, data)
                }
                // Both models read the same value.data.banks list; only the products model also
                // uses the products and the view DTO given at construction.
                downstream.emit(
                    success(
                        TorlaDexRepositoryImpl.ProductsWithStatus(
                            toBanksModel(
                                banks = value.data.banks,
                                products = value.data.products,
                                productsView = dto
                            ),
                            toBanksStatusModel(
                                value.data.banks,
                                impl.getUserInfo().userId,
                                impl.getTimeManager()
                            )
                        )
                    )
                )
            }

            is Result.Failure -> downstream.emit(failure(value.error))
        }
    }

    /**
     * Changes torlaDexInfo on the session data given to the update block and returns
     * nothing.
     */
    private fun updateInfoType(
        banksWithProducts: TorlaDexRepositoryImpl.BanksWithProducts,
        data: PolandDorsaVikData
    ) {
        // Works by changing data.torlaDexInfo in place with the banks list; the products part of
        // banksWithProducts is not read here.
        data.torlaDexInfo.updateInfoType(banksWithProducts.banks)
    }

}
