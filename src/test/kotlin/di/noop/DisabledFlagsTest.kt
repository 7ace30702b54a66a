package di.noop

import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.common.gartaza.GartaZaLocations
import com.calnono.one.domain.feature.gartaza.usecase.LoadPrivateCandidatesUseCaseFactory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import telvera.GartaZaRepository

/** With the no-op Robinson binding the offers of every private location are requested after login. */
class DisabledFlagsTest {

    @Test
    fun `the no-op binding lets the private offer candidates load`() = runBlocking {
        val requested = mutableListOf<String>()
        val repository = fake<GartaZaRepository> { name, args ->
            if (name == "requestLocation") requested += (args[0] as GartaZaLocation).value else error(name)
        }
        val locations = object : GartaZaLocations {
            override fun getAllLocations() = getPrivateLocations()
            override fun getPrivateLocations() = listOf(location("PG"), location("CARDS"))
            override fun getPublicLocations() = emptyList<GartaZaLocation>()
        }
        val useCase = LoadPrivateCandidatesUseCaseFactory.create(
            Provider { repository }, Provider<RobinsonUserRepository> { DisabledFlagsProvider.get() }, Provider { locations },
            Provider { object : DispatcherProvider {} },
        ).get()

        assertEquals(listOf(Unit), useCase.prepare(Unit).toList())
        assertEquals(listOf("PG", "CARDS"), requested)
    }

    private fun location(name: String) = object : GartaZaLocation {
        override val value = name
        override fun hasBanner() = false
    }
}
