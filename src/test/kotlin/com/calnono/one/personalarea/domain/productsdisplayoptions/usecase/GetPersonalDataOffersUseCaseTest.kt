/*
 * Asks the personal data offers use case for its offers against a repository fake that looks each
 * location up in a map, and checks which section gets which offer.
 */
package com.calnono.one.personalarea.domain.productsdisplayoptions.usecase

import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.gartaza.Location
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import telvera.GartaZaRepository

class GetPersonalDataOffersUseCaseTest {

    @Test
    fun eachPersonalDataSectionGetsTheOfferOfItsOwnLocationOrNone() {
        val contact = Offer("contact")
        val gdpr = Offer("gdpr")
        // The map has no entry for the middle section's location, so the fake returns null for it.
        val offers = mapOf(Location.PERSONAL_DATA.CONTACT_DETAILS to contact, Location.PERSONAL_DATA.GDPR to gdpr)
        // check fails the test on any repository call other than getOfferForLocation.
        val useCase = GetPersonalDataOffersUseCase(fake<GartaZaRepository> { n, a -> check(n == "getOfferForLocation"); offers[a[0]] }, UnconfinedDispatchers)
        assertEquals(
            GetPersonalDataOffersUseCase.PersonalDataOffers(contact to Location.PERSONAL_DATA.CONTACT_DETAILS, null, gdpr to Location.PERSONAL_DATA.GDPR),
            runBlocking { useCase.prepare(Unit).single() },
        )
    }
}
