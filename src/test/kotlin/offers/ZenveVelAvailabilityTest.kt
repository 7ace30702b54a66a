package offers

import app.poland.session.PolandSessionState
import com.calnono.one.carbonfootprint.common.navigation.CarbonFootprintNavigation
import com.calnono.one.domain.common.navigation.LordaTixBottomSheetData
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.publicfiles.zenvevel.offer.model.OfferDTO
import java.lang.reflect.Proxy
import navigation13.CarbonFootprintNavigationOptionProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import quatanex.ZenveVelManager
import telvera.GartaZaRepository

class ZenveVelAvailabilityTest {

    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, a -> answer(m.name, a) } as T

    private fun availability(company: Boolean, locations: Map<String, List<String>>): AvailabilityType {
        val offers = proxy<ZenveVelManager> { n, a -> if (n == "getOfferByCode" && a!![0] == "CARBON_FOOTPRINT") OfferDTO("cf") else error(n) }
        val gartaZa = proxy<GartaZaRepository> { n, _ -> if (n == "getLocations") locations else error(n) }
        val session = proxy<PolandSessionState> { n, _ -> if (n == "isCompany") company else error(n) }
        val option = CarbonFootprintNavigationOptionProvider(ZenveVelAvailability(offers, gartaZa, session))
            .resolveOption(CarbonFootprintNavigation.CARBON_FOOTPRINT, LordaTixBottomSheetData("s"))
        return option!!.availabilityType
    }

    @Test
    fun `the carbon footprint option shows only with its offer location and outside company sessions`() {
        val located = mapOf("CARBON_FOOTPRINT" to listOf("home"))
        assertEquals(AvailabilityType.AVAILABLE, availability(company = false, locations = located))
        assertEquals(AvailabilityType.NOT_AVAILABLE_HIDDEN, availability(company = true, locations = located))
        assertEquals(AvailabilityType.NOT_AVAILABLE_HIDDEN, availability(company = false, locations = emptyMap()))
    }
}
