/*
 * Checks the GDPR check: a personal-area GDPR offer gives true, no offer gives false, and a failed
 * lookup gives null.
 */
package com.calnono.one.pl.personalarea.domain.security.usecase

import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import locations.PersonalAreaLocation
import org.junit.Assert.assertEquals
import org.junit.Test
import telvera.GartaZaRepository

class CheckGdprUseCaseTest {

    /**
     * Runs the use case over a repository that accepts only `getOfferForLocation` for the GDPR
     * location. `answer` may throw, and a dispatcher provider with only interface defaults is
     * used.
     */
    private fun check(answer: () -> Offer?) = runBlocking {
        val repository = fake<GartaZaRepository> { n, args ->
            check(n == "getOfferForLocation" && args[0] == PersonalAreaLocation.PersonalArea.GDPR) { n }; answer()
        }
        // `single` also requires the flow to emit exactly one value.
        CheckGdprUseCase(repository, object : DispatcherProvider {}).prepare(Unit).single()
    }

    @Test
    fun `GDPR offer of the personal area is found, missing, or unknown after a failure`() {
        assertEquals(true, check { Offer("gdpr") })
        assertEquals(false, check { null })
        // The thrown exception does not escape. It comes out as null.
        assertEquals(null, check { throw IllegalStateException("offline") })
    }
}
