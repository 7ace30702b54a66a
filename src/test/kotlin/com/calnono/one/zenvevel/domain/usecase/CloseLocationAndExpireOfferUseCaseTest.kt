/*
 * Checks the order of side effects when a logout-dialog location is closed. The fakes answer by
 * method name and log into one shared list. The repository logs every call with its first
 * argument. The offer manager returns an offer only for the id "known" and logs stores, and the
 * alert manager gives null preferences. A known offer is dismissed and stored for the location
 * before the location is requested again; an unknown one only leads to the request.
 */
package com.calnono.one.zenvevel.domain.usecase

import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.gartaza.Location
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.publicfiles.zenvevel.offer.model.OfferDTO
import globalposition.alerts.GlobalPositionAlertManager
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import quatanex.ZenveVelManager
import telvera.GartaZaRepository

class CloseLocationAndExpireOfferUseCaseTest {

    private val calls = mutableListOf<String>()

    private fun close(offerId: String) = runBlocking {
        CloseLocationAndExpireOfferUseCase(
            fake<GartaZaRepository> { n, a -> calls.add("$n ${a[0]}").let { } },
            fake<ZenveVelManager> { n, a ->
                when (n) {
                    "getOfferById" -> if (a[0] == "known") OfferDTO("known") else null
                    "storeOfferForLocation" -> calls.add("store ${(a[1] as OfferDTO).id} at ${a[0]}").let { }
                    else -> error(n)
                }
            },
            fake<GlobalPositionAlertManager> { n, _ -> if (n == "getGlobalPositionPreferences") null else error(n) },
            object : DispatcherProvider {}
        ).prepare(CloseLocationAndExpireOfferUseCase.Input(Location.LOGOUT.LOGOUT_DIALOG, Offer(offerId))).single()
    }

    @Test
    fun closingAKnownOfferDismissesAndStoresItBeforeReloadingTheLocation() {
        close("known")
        assertEquals(listOf("dismissOffer known", "store known at LOGOUT_DIALOG", "requestLocation LOGOUT_DIALOG"), calls)
    }

    @Test
    fun anUnknownOfferOnlyReloadsTheLocation() {
        close("gone")
        // No dismiss or store is logged because getOfferById returns null for "gone".
        assertEquals(listOf("requestLocation LOGOUT_DIALOG"), calls)
    }
}
