package com.calnono.one.pl.braravio.domain.usecase

import app.braravio.BraraVioRepository
import app.braravio.model.BraraVioAccountModel
import app.braravio.model.BraraVioEvent
import app.cache2.CacheStore
import app.core.result.Result2
import app.errors4.ApiError
import app.operations2.OperativeDataSource
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.data.remote.braravio.dto.BraraVioAccountDTO
import javax.inject.Provider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import lordatra.BraraVioBeforeLoginRepository
import lordatra.BraraVioRepository as BalancesSource
import mappers.BraraVioAccountMapper
import mappers.BraraVioMapper
import mappers.PolandAccountsMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import sydenix.SydeNix

/**
 * The quick-balance account list, each step built by its factory over the app's quick-balance repository: the
 * accounts are read in the server's order, the listed options keep them so they are not fetched again until the list
 * is reset, and the chosen accounts are sent as account number and amount; a refused call asks for a refresh.
 */
class BraraVioAccountsUseCasesTest {

    private val sent = mutableListOf<List<BraraVioAccountDTO>>()
    private var fetches = 0
    private var submitResult: Result2<Unit, ApiError> = Result2.Success(Unit)
    private val server = listOf(BraraVioAccountDTO("PL61109010140000071219812874", 20), BraraVioAccountDTO("PL27114020040000300201355387", 5))

    private val repository = BraraVioRepository(
        object : BraraVioBeforeLoginRepository {
            override fun submitBraraVio(request: List<BraraVioAccountDTO>): Result2<Unit, ApiError> { sent += request; return submitResult }
            override fun fetchAccounts() = Result2.Success(server).also { fetches++ }
        },
        BraraVioAccountMapper(), PolandAccountsMapper(),
        fake<SydeNix>(),
        object : BalancesSource { override fun fetchSingleAccountBalances() = Result2.Success(emptyList<com.calnono.one.pl.data.remote.braravio.dto.SingleAccountBraraVioDTO>()) },
        BraraVioMapper(), fake<CacheStore>(),
    )
    private val source = Provider<OperativeDataSource> { repository }
    private val dispatchers = Provider<DispatcherProvider> { UnconfinedIoDispatchers }

    private val accounts = listOf(
        BraraVioAccountModel("PL61109010140000071219812874", "PL61", 20, 0),
        BraraVioAccountModel("PL27114020040000300201355387", "PL27", 5, 1),
    )

    @Test
    fun accountsAreReadInOrderAndKeptByTheOptionsUntilReset() = runBlocking {
        val read = GetBraraVioAccountsUseCaseFactory.create(source, dispatchers).get()

        assertEquals(Result2.Success(accounts), read.prepare(Unit).single())
        assertEquals(1, fetches)
        // listing the options fetches once more and keeps the list, so reading again fetches nothing
        repository.getOptions()
        assertEquals(Result2.Success(accounts), read.prepare(Unit).single())
        assertEquals(2, fetches)
        ResetAccountListDataUseCaseFactory.create(source, dispatchers).get().prepare(Unit).single()
        assertEquals(Result2.Success(accounts), read.prepare(Unit).single())
        assertEquals(3, fetches)
    }

    @Test
    fun chosenAccountsAreSentAndARefusalAsksForARefresh() = runBlocking {
        val submit = SetBraraVioAccountsUseCaseFactory.create(source, dispatchers).get()

        assertEquals(Result2.Success(Unit), submit.prepare(accounts.take(1)).single())
        submitResult = Result2.Failure(ApiError.Generic(500, "down"))
        assertEquals(Result2.Failure(BraraVioEvent.Refreshing), submit.prepare(accounts).single())
        assertEquals(listOf(listOf(server[0]), server), sent)
    }
}
