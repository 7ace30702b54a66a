/*
 * Checks how a code is fetched before login. The context handler is built over a NOT_LOGGED
 * session, so the use case first asks the service for the label and then requests the code for
 * that label. The fake records each method name in calls, which shows whether the second request
 * was made.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import app.core.result.Result2
import app.customer.context.CustomerContextProvider
import app.session6.SessionStateHolder
import blik2.AliasOutcome
import blik2.BlikPermissionState
import blik2.EvtaRelModel
import com.calnono.flame.testing.fake
import com.calnono.one.domain.type.session.LoginState
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.blik.domain.repository.BlikCustomerContextHandlerImpl
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class FetchEvtaRelUseCaseTest {

    private fun fetchBeforeLogin(label: Result2<String, AliasOutcome>, calls: MutableList<String>) = runBlocking {
        val api = fake<BlikApiService> { name, args ->
            calls += name
            when (name) {
                "fetchLabelOptions" -> label
                "fetchAccountLimits" -> Result2.Success(EvtaRelModel("123456 for ${args[0]}", 120))
                else -> error(name)
            }
        }
        val context = BlikCustomerContextHandlerImpl(
            fake<SessionStateHolder> { _, _ -> LoginState.NOT_LOGGED }, fake<CustomerContextProvider>()
        )
        FetchEvtaRelUseCase(api, UnconfinedIoDispatchers, context)
            .prepare(Unit).single()
    }

    @Test
    fun `before login the code is fetched for the device label`() {
        val calls = mutableListOf<String>()
        assertEquals(Result2.Success(EvtaRelModel("123456 for label-1", 120)), fetchBeforeLogin(Result2.Success("label-1"), calls))
        // The lookup comes before the code request, and each is made once.
        assertEquals(listOf("fetchLabelOptions", "fetchAccountLimits"), calls)
    }

    @Test
    fun `a failed label lookup is a denied permission and asks for no code`() {
        val calls = mutableListOf<String>()
        // A failed label lookup is expected to become BlikPermissionDenied.
        assertEquals(
            Result2.Failure(BlikPermissionState.BlikPermissionDenied),
            fetchBeforeLogin(Result2.Failure(AliasOutcome.Unspecified), calls)
        )
        // The recorded calls show that fetchAccountLimits is never reached after the failed
        // lookup.
        assertEquals(listOf("fetchLabelOptions"), calls)
    }
}
