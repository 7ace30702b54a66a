/*
 * Checks the update flow for other banks over a fake repository. The fake answers refresh and the
 * bank list, fails every detail request while logging its id in requested, and keeps the wrapper
 * it is asked to store in stored. One test feeds a timed-out bank and a credentials bank, then
 * checks which detail requests ran and what summary was stored and emitted. The other test feeds a
 * failed bank list.
 */
package com.calnono.one.lorroren.domain.usecase

import app.core.result.Result2
import app.lorroren.BankModel
import app.lorroren.LorroRenProductWrapper
import com.calnono.flame.testing.fake
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.lorroren.domain.model.StatusDescriptionModel
import gartaza.GartaZaRepository
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class UpdateLorroRenUseCaseTest {

    /**
     * Ids passed to getBankDetails, in call order.
     */
    private val requested = mutableListOf<String>()
    /**
     * Last wrapper passed to setLorroRenWrapper; stays null if nothing was stored.
     */
    private var stored: LorroRenProductWrapper? = null

    /**
     * Collects every OKOutput the flow emits, so the tests can also check that exactly one comes
     * out.
     */
    private fun run(banks: Result2<List<BankModel>, *>): List<UpdateLorroRenUseCase.OKOutput> = runBlocking {
        val repository = fake<GartaZaRepository> { n, a ->
            when (n) {
                "refresh" -> Unit
                "getBanksResult" -> banks
                "getBankDetails" -> { requested += a[0] as String; Result2.Failure(Unit) }
                "setLorroRenWrapper" -> { stored = a[0] as LorroRenProductWrapper; Unit }
                else -> error(n)
            }
        }
        val mapper = object : GlobalErrorMapper {
            // Maps every throwable to the generic error type.
            override fun map(throwable: Throwable) = GlobalErrorType.GENERIC_ERROR
        }
        UpdateLorroRenUseCase(object : DispatcherProvider {}, mapper, repository).prepare(Unit).toList()
    }

    private fun bank(id: String, status: StatusDescriptionModel) = BankModel(id, id, "KO", status, "")

    @Test
    fun `timed-out banks are kept without a new request and the summary is stored and emitted`() {
        val output = run(Result2.Success(listOf(bank("A", StatusDescriptionModel.TIMEOUT), bank("B", StatusDescriptionModel.CREDENTIALS))))
        // Only B is requested: A's timeout status keeps it out of the detail requests.
        assertEquals(listOf("B"), requested)
        assertEquals(1, output.size)
        // B's failed detail request becomes an empty model, so only A's status stays.
        assertEquals(setOf(StatusDescriptionModel.TIMEOUT), output[0].lorroRenProducts.errorsList)
        assertEquals(true, output[0].hasOtherProducts)
        // The emitted wrapper equals the one handed to setLorroRenWrapper.
        assertEquals(stored, output[0].lorroRenProducts)
    }

    @Test
    fun `a failed bank list emits an empty wrapper and stores nothing`() {
        // A failed bank list still emits one output, carrying a default empty wrapper.
        assertEquals(listOf(UpdateLorroRenUseCase.OKOutput(LorroRenProductWrapper())), run(Result2.Failure(Unit)))
        assertEquals(null, stored)
    }
}
