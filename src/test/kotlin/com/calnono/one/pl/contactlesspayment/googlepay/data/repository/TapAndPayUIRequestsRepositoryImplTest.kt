/*
 * Drives the Tap and Pay repository through a full request and answer. A repository call is
 * started, the request it posts is read through GetTapAndPayRequestUseCase as the UI would read
 * it, and a TokenizeEvent is sent back through SetTapAndPayRequestResultUseCase. Both use cases
 * share the one repository, which is what links the call to its answer. Dismissed makes
 * setDefaultCard return true, and Cancelled makes both setDefaultCard and createWallet return
 * false.
 */
package com.calnono.one.pl.contactlesspayment.googlepay.data.repository

import app.googlepay.SetDefaultCardData
import app.googlepay.TokenizeEvent
import app.menu.sections.CoroutineScopeProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.pl.contactlesspayment.googlepay.domain.usecase.GetTapAndPayRequestUseCase
import com.calnono.one.pl.contactlesspayment.googlepay.domain.usecase.SetTapAndPayRequestResultUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import model.TapAndPayRequest
import org.junit.Assert.assertEquals
import org.junit.Test

class TapAndPayUIRequestsRepositoryImplTest {

    private val dispatchers = object : DispatcherProvider {}
    /**
     * All three scopes the repository may use are the same IO scope.
     */
    private val scopes = object : CoroutineScopeProvider {
        override val ioScope = CoroutineScope(Dispatchers.IO)
        override val computationScope = ioScope
        override val default = ioScope
    }
    private val repository = TapAndPayUIRequestsRepositoryImpl(scopes)
    private val getRequest = GetTapAndPayRequestUseCase(repository, dispatchers)
    private val setResult = SetTapAndPayRequestResultUseCase(repository, dispatchers)

    /** The UI side takes the posted request and answers; the caller gets the answer's meaning. */
    private fun <T> roundTrip(call: suspend () -> T, answer: TokenizeEvent): Pair<TapAndPayRequest, T> =
        runBlocking {
            // If no request is posted, or the answer never reaches the waiting call, the timeout
            // fails the test after five seconds instead of letting it hang.
            withTimeout(5_000) {
                // async starts the call without waiting for it, so first() below can pick up the
                // request the call posts.
                val result = async { call() }
                val request = getRequest.prepare(Unit).first()
                setResult.prepare(answer).collect()
                request to result.await()
            }
        }

    @Test
    fun setDefaultCardIsPostedForTheUiAndTrueOnlyWhenDismissed() {
        val data = SetDefaultCardData(tokenRefId = "token-1", serviceProvider = 3)

        assertEquals(TapAndPayRequest.SetDefaultCard(data) to true,
            roundTrip({ repository.setDefaultCard(data) }, TokenizeEvent.Dismissed))
        assertEquals(TapAndPayRequest.SetDefaultCard(data) to false,
            roundTrip({ repository.setDefaultCard(data) }, TokenizeEvent.Cancelled))
    }

    @Test
    fun createWalletCancelledGivesFalse() {
        assertEquals(TapAndPayRequest.CreateWallet to false,
            roundTrip({ repository.createWallet() }, TokenizeEvent.Cancelled))
    }
}
