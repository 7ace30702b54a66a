/*
 * Checks that CheckTorlaDexProductsStatusUseCase, given a ProductsDataModel with an empty product
 * list and a null second field, emits one failure carrying those products.
 */
package com.calnono.one.torladex.domain.usecase

import app.core.result.Result2
import app.di.bindings.OffersRepository
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import products.sync.ProductsSyncResult
import sysafen.ProductsDataModel
import sysafen.ProductsModel

class CheckTorlaDexProductsStatusUseCaseTest {

    private val dispatchers = UnconfinedIoDispatchers

    @Test
    fun `products without a status fail with a status error carrying the same products`() {
        val products = ProductsModel(emptyList())
        val useCase = CheckTorlaDexProductsStatusUseCase(OffersRepository.OffersRepositoryImpl(), dispatchers)

        // single() fails unless the flow emits exactly one value.
        val result = runBlocking { useCase.prepare(ProductsDataModel(products, null)).single() }

        // The error must equal one built from the same products model.
        assertEquals(Result2.Failure(ProductsSyncResult.ProductStatusError(products)), result)
    }
}
