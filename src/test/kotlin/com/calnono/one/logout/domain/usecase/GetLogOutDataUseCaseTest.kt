/*
 * Tests how the logout data use case picks the offer for the logout dialog. Each fake answers by
 * method name and fails with that name on any other call, so an unexpected call breaks the test.
 * The location lookup finds nothing, so the stored signature value supplies the offer id, and the
 * alerts flag decides whether any offer is kept.
 */
package com.calnono.one.logout.domain.usecase

import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.gartaza.Location
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import globalposition.alerts.GlobalPositionAlertManager
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import signature.values.SignatureValuesProvider
import telvera.GartaZaRepository

class GetLogOutDataUseCaseTest {

    /**
     * Builds the use case over the fakes and returns the single output of prepare(Unit); pg is
     * what isPgEnabled answers, and runBlocking is needed because single suspends.
     */
    private fun logOutData(pg: Boolean) = runBlocking {
        GetLogOutDataUseCase(
            fake<SignatureValuesProvider> { n, _ -> if (n == "getSignatureValues") listOf("offer-9") else error(n) },
            fake<GartaZaRepository> { n, a ->
                when (n) {
                    "getOfferForLocation" -> null
                    "getOffer" -> Offer(a[0] as String)
                    else -> error(n)
                }
            },
            fake<GlobalPositionAlertManager> { n, _ -> if (n == "isPgEnabled") pg else error(n) },
            object : DispatcherProvider {}
        ).prepare(Unit).single()
    }

    @Test
    fun withoutAnOfferForTheLogoutDialogAStoredOfferIsShown() {
        // Traced: getOfferForLocation gives null, getSignatureValues gives "offer-9", and getOffer
        // builds Offer("offer-9") from that id, under the logout dialog location.
        assertEquals(GetLogOutDataUseCase.Output(Location.LOGOUT.LOGOUT_DIALOG, Offer("offer-9")), logOutData(pg = false))
    }

    @Test
    fun theUnder18GlobalPositionShowsNoOffer() {
        // With the flag on, the output carries no offer even though the same stored id is
        // available.
        assertEquals(null, logOutData(pg = true).offer)
    }
}
