/*
 * Builds the LorroRen repository from its provider. BankRepository and AccessTypeDataSource share
 * one in-memory store, and the session and user-id fakes throw on any call. The update, load,
 * clear and offer use cases then run in that order against the same repository. The summary stored
 * by the update is reused by the load and is gone after the clear.
 */
package app.beldebex

import access.type.AccessTypeDataSource
import app.cache2.MapCacheStore
import app.poland.session.PolandSessionState
import com.calnono.flame.testing.fake
import com.calnono.one.lorroren.common.locations.LorroRenLocations
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.lorroren.domain.usecase.ClearLorroRenCacheUseCase
import com.calnono.one.lorroren.domain.usecase.GetLorroRenConfigurationOfferUseCase
import com.calnono.one.lorroren.domain.usecase.LoadLorroRenUseCase
import com.calnono.one.lorroren.domain.usecase.UpdateLorroRenUseCase
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import poland.bank.BankRepository
import user.data.UserIdDataSource

class LorroRenRepositoryTest {

    /**
     * The single store is shared by both data sources.
     */
    private val store = MapCacheStore()
    private val repository = LorroRenRepositoryProvider.newInstance(
        BankRepository(store, fake<PolandSessionState> { name, _ -> error(name) }),
        AccessTypeDataSource(store),
        fake<UserIdDataSource> { name, _ -> error(name) },
    )
    private val io = UnconfinedIoDispatchers
    /**
     * Every error maps to GENERIC_ERROR; no test here expects a failure.
     */
    private val errors = object : GlobalErrorMapper {
        override fun map(throwable: Throwable) = GlobalErrorType.GENERIC_ERROR
    }

    @Test
    fun theOtherBanksSummaryIsKeptUntilTheCacheIsCleared() = runBlocking {
        // single() throws unless the flow emits exactly one value.
        val updated = UpdateLorroRenUseCase(io, errors, repository).prepare(Unit).single()
        assertTrue(updated.lorroRenProducts.isInitialized)
        // The summary is initialized even with no other products.
        assertFalse(updated.hasOtherProducts)

        // the next load reuses the stored summary instead of asking for the banks again
        assertEquals(updated.lorroRenProducts, LoadLorroRenUseCase(io, errors, repository).prepare(Unit).single().lorroRenProducts)

        // Once cleared, the repository's wrapper is uninitialized again.
        ClearLorroRenCacheUseCase(io, repository).prepare(Unit).single()
        assertFalse(repository.getLorroRenWrapper().isInitialized)
        // After the clear there is no offer for the add-other-banks location.
        assertNull(GetLorroRenConfigurationOfferUseCase(repository, io).prepare(LorroRenLocations.Configuration.GP_ADD_OTHER_BANKS).single())
    }
}
