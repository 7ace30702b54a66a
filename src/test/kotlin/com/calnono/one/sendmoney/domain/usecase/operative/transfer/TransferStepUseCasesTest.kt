/*
 * Checks that the use case built by GetCMCOfferUseCaseFactory asks the offer repository for the
 * offer at the multichannel-limit security location on every run. It emits the offer's id, or null
 * when there is none. Every repository call is recorded with its arguments in calls.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.gartaza.Location
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import javax.inject.Provider
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import telvera.GartaZaRepository as OfferRepository

/**
 * A step of a transfer, built by its factory: the multichannel-limit offer is looked up at its security location and
 * gives its id, or none.
 */
class TransferStepUseCasesTest {

    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    private val dispatchers = Provider<DispatcherProvider> { UnconfinedIoDispatchers }

    @Test
    fun theMultichannelLimitOfferGivesItsIdOrNone() = runBlocking {
        // A var that the fake reads at call time, so setting it to null below changes the next
        // answer.
        var offer: Offer? = Offer("cmc-12")
        val offers = fake<OfferRepository> { name, args -> calls += name to args.toList(); offer }
        val useCase = GetCMCOfferUseCaseFactory.create(Provider { offers }, dispatchers).get()

        assertEquals(listOf("cmc-12"), useCase.prepare(Unit).toList())
        offer = null
        assertEquals(listOf(null), useCase.prepare(Unit).toList())
        // One call per prepare, so no answer is reused between runs.
        assertEquals(List(2) { "getOfferForLocation" to listOf<Any?>(Location.SECURITY_ZONE.MULTICHANNEL_LIMIT_SECURITY) }, calls)
    }
}
