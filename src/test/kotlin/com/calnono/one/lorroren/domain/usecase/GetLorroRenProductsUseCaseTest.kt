package com.calnono.one.lorroren.domain.usecase

import app.lorroren.LorroRenProductWrapper
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.lorroren.domain.model.StatusDescriptionModel
import gartaza.GartaZaRepository
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class GetLorroRenProductsUseCaseTest {

    /**
     * Runs the use case once over the given wrapper; the !! fails the test if the single emission
     * is null.
     */
    private fun run(wrapper: LorroRenProductWrapper) = runBlocking {
        val repository = object : GartaZaRepository {
            override fun getLorroRenWrapper() = wrapper
            override fun getOffer(location: com.calnono.one.domain.common.gartaza.GartaZaLocation) = TODO()
            override fun refresh() = TODO()
            override fun getBank(bankId: String) = TODO()
            override fun getBanksResult() = TODO()
            override fun setLorroRenWrapper(lorroRenWrapper: LorroRenProductWrapper) = TODO()
            override fun getBankDetails(bankId: String) = TODO()
            override fun getBanks() = TODO()
        }
        // A DispatcherProvider with no overrides, so its default dispatchers are used.
        GetLorroRenProductsUseCase(object : DispatcherProvider {}, repository).prepare(Unit).single()!!
    }

    @Test
    fun `emits the stored wrapper and whether it holds products or errors`() {
        val stored = LorroRenProductWrapper(errorsList = setOf(StatusDescriptionModel.TIMEOUT))
        val output = run(stored)
        // assertSame shows the stored wrapper itself is passed through, not a rebuilt copy.
        assertSame(stored, output.lorroRenProducts)
        // A wrapper holding only a timeout error already counts as having other products.
        assertEquals(true, output.hasOtherProducts)
        // A default, empty wrapper gives false.
        assertEquals(false, run(LorroRenProductWrapper()).hasOtherProducts)
    }
}
