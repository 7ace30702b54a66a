/*
 * Checks whether a payment without a code may go ahead. allowed answers BlikApiService through a
 * java.lang.reflect.Proxy. The proxy records each method name with its arguments, returns the
 * given label result for fetchLabelOptions and Success(true) for every other call. calls is shared
 * by the three checks in the test, so each assertion on it includes the calls made before.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import app.core.result.Result2
import blik2.AliasOutcome
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import org.junit.Assert.assertEquals
import org.junit.Test

class CheckBlikOcTransactionAllowedUseCaseTest {

    private val calls = mutableListOf<String>()

    private fun allowed(fromNonAuth: Boolean, labels: Result2<String, AliasOutcome>) = runBlocking {
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BlikApiService::class.java)) { _, m, a ->
            calls += m.name + (a?.toList() ?: "")
            if (m.name == "fetchLabelOptions") labels else Result2.Success(true)
        } as BlikApiService
        CheckBlikOcTransactionAllowedUseCase(api, UnconfinedIoDispatchers)
            .prepare(CheckBlikOcTransactionAllowedUseCase.Input(fromNonAuth)).single()
    }

    @Test
    fun `a payment without code needs the login check only when it starts before login`() {
        // When the payment does not start before login, the use case is expected to answer true
        // without calling the service.
        assertEquals(true, allowed(false, Result2.Failure(AliasOutcome.Unspecified)))
        assertEquals(emptyList<String>(), calls)
        assertEquals(true, allowed(true, Result2.Success("login-1")))
        assertEquals(listOf("fetchLabelOptions", "checkLoginStatus[login-1]"), calls)
        // A failed label lookup is expected to give false, so the login check never runs.
        assertEquals(false, allowed(true, Result2.Failure(AliasOutcome.Unspecified)))
    }
}
