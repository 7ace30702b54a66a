/*
 * Runs CheckSessionUseCase over a login state repository whose data source starts as an empty
 * MapCacheStore. It records the check's result three times: before any state is saved, after
 * NOT_LOGGED is saved, and after PENDING_LOGOUT is saved. The expected results are false, true,
 * false.
 */
package loginstate

import app.cache2.MapCacheStore
import com.calnono.one.domain.type.session.LoginState
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.sessionmanager.domain.usecases.CheckSessionUseCase
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class LoginStateRepositoryImplTest {

    @Test
    fun `the session check fails before any state is saved and after pending logout`() = runBlocking {
        val repository = LoginStateRepositoryFactory.provide(LoginStateDataSource(MapCacheStore()))
        val check = CheckSessionUseCase(repository, UnconfinedIoDispatchers)
        // The first check runs before any setLoginState call, so it covers the empty store.
        val results = mutableListOf(check.prepare(Unit).single())

        repository.setLoginState(LoginState.NOT_LOGGED)
        results += check.prepare(Unit).single()
        repository.setLoginState(LoginState.PENDING_LOGOUT)
        results += check.prepare(Unit).single()

        assertEquals(listOf(false, true, false), results)
    }
}
