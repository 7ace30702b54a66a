/*
 * Writes each login state into a real repository over an in-memory cache and asks the use case
 * after each write; of the two states tried, only LOGGED counts as authenticated.
 */
package com.calnono.one.pl.helpcenter.domain.usecase

import app.cache2.MapCacheStore
import com.calnono.one.domain.type.session.LoginState
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import loginstate.LoginStateDataSource
import loginstate.LoginStateRepositoryFactory
import org.junit.Assert.assertEquals
import org.junit.Test

class CheckAuthSessionUseCaseTest {

    @Test
    fun `the help center counts only a logged-in session as authenticated`() = runBlocking {
        val repository = LoginStateRepositoryFactory.provide(LoginStateDataSource(MapCacheStore()))
        val check = CheckAuthSessionUseCase(repository, UnconfinedIoDispatchers)

        // Each state is written before the use case runs, so each answer reflects the state just
        // set; PERSISTED_LOGIN gives false.
        val answers = listOf(LoginState.PERSISTED_LOGIN, LoginState.LOGGED).map {
            repository.setLoginState(it)
            check.prepare(Unit).single()
        }

        assertEquals(listOf(false, true), answers)
    }
}
