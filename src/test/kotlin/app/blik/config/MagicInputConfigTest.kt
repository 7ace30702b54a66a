/*
 * Runs StorePersonalDataOfferParamsUseCase with the config from MagicInputConfigFactory and a
 * label repository over an in-memory store. The location and GartaZa repository are fakes. The use
 * case returns the offer the repository gives. It also stores a label made of the config's prefix,
 * a "/" and the input's type.
 */
package app.blik.config

import app.cache2.MapCacheStore
import app.personaldata.PersonalDataOfferParamsRepository
import app.personaldata.PersonalDataRedirectStore
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.personalarea.domain.personaldata.usecase.StorePersonalDataOfferParamsUseCase
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import telvera.GartaZaRepository

class MagicInputConfigTest {

    @Test
    fun theAppsInputConfigPrefixesTheStoredPersonalDataType() {
        val labels = PersonalDataOfferParamsRepository(PersonalDataRedirectStore(MapCacheStore()))
        val offer = Offer("update-phone")
        // The location fake answers every call with "PERSONAL_DATA".
        val location = fake<GartaZaLocation> { _, _ -> "PERSONAL_DATA" }
        // The repository fake returns the same offer for any call, so the first assertion checks
        // it passes through.
        val useCase = StorePersonalDataOfferParamsUseCase(UnconfinedDispatchers, MagicInputConfigFactory.get(), labels,
            fake<GartaZaRepository> { _, _ -> offer })

        assertEquals(offer, runBlocking { useCase.prepare(StorePersonalDataOfferParamsUseCase.Input("phone", location)).single() })
        // The type "phone" follows the config's prefix and a "/".
        assertEquals("datos-personales/phone", labels.label)
    }
}
