/*
 * Uses the real offer params repository over a redirect store backed by a MapCacheStore, so
 * labels.label shows what the use case stored. The location fake answers "PERSONAL_DATA" to any
 * call, and the offer repository fake accepts only getOfferForLocation with that exact location
 * instance. The same use case runs twice, first with a data type and then with none.
 */
package com.calnono.one.personalarea.domain.personaldata.usecase

import app.cache2.MapCacheStore
import app.personaldata.PersonalDataOfferParamsRepository
import app.personaldata.PersonalDataRedirectStore
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import magic.config.InputConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import telvera.GartaZaRepository

class StorePersonalDataOfferParamsUseCaseTest {

    @Test
    fun theChosenDataTypeIsKeptUnderThePersonalDataPrefixAndTheLocationsOfferComesBack() {
        val labels = PersonalDataOfferParamsRepository(PersonalDataRedirectStore(MapCacheStore()))
        val offer = Offer("update-address")
        val location = fake<GartaZaLocation> { _, _ -> "PERSONAL_DATA" }
        val useCase = StorePersonalDataOfferParamsUseCase(UnconfinedDispatchers, object : InputConfig { override val isOptional = false }, labels,
            fake<GartaZaRepository> { n, a -> check(n == "getOfferForLocation" && a[0] === location); offer })

        assertEquals(offer, runBlocking { useCase.prepare(StorePersonalDataOfferParamsUseCase.Input("address", location)).single() })
        // "address" is stored behind the "datos-personales/" prefix.
        assertEquals("datos-personales/address", labels.label)
        assertEquals(offer, runBlocking { useCase.prepare(StorePersonalDataOfferParamsUseCase.Input(null, location)).single() })
        // A null data type clears the label left by the first run, while the location's offer is
        // still returned.
        assertEquals(null, labels.label)
    }
}
