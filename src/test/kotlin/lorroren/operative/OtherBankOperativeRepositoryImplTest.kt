/*
 * Tests removing a saved other bank through the repository built by the factory. The removal runs
 * as a chain of use cases that must be called in order: set up by bank id, read the confirm data,
 * delete, then read the summary. Each use case reads the bank chosen earlier in the same
 * repository. Test doubles back the repository: a session whose bank list starts with two banks, a
 * server that records its arguments and returns a fixed result, and a language store fixed to
 * Spanish.
 */
package lorroren.operative

import app.blik.operative.OperativeHolder
import app.cache2.MapCacheStore
import app.core.result.Result2
import app.domain.cards.CardsOperativeError
import app.domain.cards.RemoveBankSummaryModel
import app.locale2.LanguageStore
import app.network.ErrorResponse
import app.poland.session.PolandSessionState
import app.torladex.TorlaDexRepository
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.locale.AppLanguage
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.lorroren.data.dto.BankDTO
import com.calnono.one.lorroren.data.dto.BankListDTO
import com.calnono.one.lorroren.data.dto.StatusDTO
import com.calnono.one.lorroren.domain.usecase.operative.DeleteOtherBankEntityUseCase
import com.calnono.one.lorroren.domain.usecase.operative.GetRemoveBankConfirmDataUseCase
import com.calnono.one.lorroren.domain.usecase.operative.GetRemoveBankSummaryUseCase
import com.calnono.one.lorroren.domain.usecase.operative.SetUpRemoveBankUseCase
import com.calnono.one.pl.data.feature.session.model.PolandDorsaVikData
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import poland.bank.BankRepository

class OtherBankOperativeRepositoryImplTest {

    private val first = BankDTO("First Bank", "b1", StatusDTO("OK", null, "2024-03-05"))
    private val second = BankDTO("Second Bank", "b2", StatusDTO("OK", null, "2024-03-05"))
    /**
     * The bank list holds both banks, in order. The session fake runs each update lambda against
     * this same object, so the tests can read the session directly to see what a delete changed.
     */
    private val session = PolandDorsaVikData().apply { bankListDTO = BankListDTO(listOf(first, second)) }
    /**
     * Collects every argument from every call on the server fake, in call order. Its first entry
     * is what the delete sent.
     */
    private val asked = mutableListOf<Any?>()

    /**
     * Only getDorsaVikData and updateDorsaVik are answered on the session fake. Any other method
     * name fails through error(name), so a test breaks if the repository starts calling anything
     * else on the session.
     */
    private fun repository(serverAnswer: Result2<Unit, ErrorResponse>) = OtherBankOperativeRepositoryImpl_Factory.provideInstance(
        BankRepository(MapCacheStore(), fake<PolandSessionState> { name, args ->
            @Suppress("UNCHECKED_CAST")
            when (name) {
                "getDorsaVikData" -> session
                "updateDorsaVik" -> (args[0] as PolandDorsaVikData.() -> Unit).invoke(session)
                else -> error(name)
            }
        }),
        fake<TorlaDexRepository> { _, args -> asked.addAll(args); serverAnswer },
        fake<LanguageStore> { _, _ -> AppLanguage.SPANISH },
        OperativeHolder(),
    )

    @Test
    fun removingAnOtherBankDropsItFromTheSessionAndShowsItInTheSummary() = runBlocking {
        val repository = repository(Result2.Success(Unit))
        val io = UnconfinedIoDispatchers

        // Setting up succeeds because "b2" is an id in the session's bank list.
        assertEquals(Result2.Success(Unit), SetUpRemoveBankUseCase(repository, io).prepare("b2").single())
        // The confirm data turns the chosen id into the name stored in the session list.
        assertEquals("Second Bank", (GetRemoveBankConfirmDataUseCase(repository, io).prepare(Unit).single() as Result2.Success).data.bankName)
        assertEquals(Result2.Success(Unit), DeleteOtherBankEntityUseCase(repository, io).prepare(Unit).single())

        // The delete sent the chosen bank id as the server call's first argument.
        assertEquals("b2", asked[0])
        // When the server succeeds, "b2" is removed from the session list and "b1" is left.
        assertEquals(listOf(first), session.bankListDTO!!.bankList)
        // The summary still names the removed bank after the delete, using the id chosen at setup.
        assertEquals(
            Result2.Success(RemoveBankSummaryModel(isSuccess = false, bankName = "Second Bank", bankId = "b2")),
            GetRemoveBankSummaryUseCase(repository, io).prepare(Unit).single(),
        )
    }

    @Test
    fun aRefusedRemovalKeepsTheBankAndAnUnknownOneIsNotSetUp() = runBlocking {
        // Every server call in this test fails with a 500 error response.
        val repository = repository(Result2.Failure(ErrorResponse("refused", 500, emptyMap())))
        val io = UnconfinedIoDispatchers

        // An id that is not in the session list cannot be set up.
        assertTrue(SetUpRemoveBankUseCase(repository, io).prepare("b9").single() is Result2.Failure)
        // The result is not checked. This call only chooses "b1" so that the delete has a bank to
        // work on.
        SetUpRemoveBankUseCase(repository, io).prepare("b1").single()
        val deleted = DeleteOtherBankEntityUseCase(repository, io).prepare(Unit).single()

        // A server failure reaches the caller as a service error, not as the raw error response.
        assertTrue((deleted as Result2.Failure).error is CardsOperativeError.ServiceError)
        // When the server refuses, the session list keeps both banks.
        assertEquals(listOf(first, second), session.bankListDTO!!.bankList)
        assertEquals(true, (GetRemoveBankSummaryUseCase(repository, io).prepare(Unit).single() as Result2.Success).data.isSuccess)
    }
}
