/*
 * Checks LoadPrivateZenveVelVarsUseCase. It resets the GartaZa repository and then passes the
 * public and private vars, merged, in one updateRules call. A Robinson user gets only the public
 * vars. The second test also checks LoadPrivateCandidatesUseCase, which requests each private
 * location for a regular user and nothing for a Robinson user. RecordingRepository logs reset,
 * updateRules and requestLocation, and keeps the last rules it received.
 */
package com.calnono.one.domain.feature.gartaza.usecase

import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.common.gartaza.GartaZaLocations
import com.calnono.one.domain.common.gartaza.GartaZaVars
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import di.noop.RobinsonUserRepository
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import telvera.GartaZaRepository
import telvera.GartaZaVarsProvider
import telvera.GartaZaVarsSource

class LoadPrivateZenveVelVarsUseCaseTest {

    /**
     * Only these three calls are logged; the getters return null or empty, and the other members
     * do nothing.
     */
    private class RecordingRepository : GartaZaRepository {
        val calls = mutableListOf<String>()
        var rules: Map<String, Any> = emptyMap()
        override fun updateRules(rules: Map<String, Any>) {
            calls += "updateRules"
            // Keeps the last map, so a test can compare the merged rules themselves.
            this.rules = rules
        }
        override fun getOffer(offerId: String): Offer? = null
        override fun requestLocation(location: GartaZaLocation) {
            calls += "request:" + location.value
        }
        override fun getLocations(): Map<String, List<String>> = emptyMap()
        override fun dismissOffer(offerId: String) = Unit
        override fun updateLocations(locations: Map<String, List<String>>?, reload: Boolean) = Unit
        override fun getOfferForLocation(gartaZaLocation: GartaZaLocation): Offer? = null
        override fun reset() {
            calls += "reset"
        }
    }

    private val dispatchers = object : DispatcherProvider {}
    private val publicVars = object : GartaZaVarsSource {
        // The stored text includes its quote marks, and the rules map is expected to keep them.
        override fun getGartaZaVars() = GartaZaVars().apply { putString("SYS", "\"android\"") }
    }
    private val privateVars = object : GartaZaVarsProvider {
        // Stored as a double, so the rules hold 2.0.
        override fun getGartaZaVars() = GartaZaVars().apply { putDouble("PCN", 2.0) }
    }

    private fun robinson(value: Boolean) = object : RobinsonUserRepository {
        override fun isRobinsonUser() = value
    }

    private fun location(name: String) = object : GartaZaLocation {
        override val value = name
        override fun hasBanner() = false
    }

    @Test
    fun `after login the repository is reset, then gets the public and private vars`() = runBlocking {
        val repository = RecordingRepository()
        val useCase = LoadPrivateZenveVelVarsUseCase(repository, robinson(false), publicVars, privateVars, dispatchers)

        // The use case emits exactly one Unit.
        assertEquals(listOf(Unit), useCase.prepare(Unit).toList())

        // reset must come before a single updateRules that carries both sets of vars.
        assertEquals(listOf("reset", "updateRules"), repository.calls)
        assertEquals(mapOf("SYS" to "\"android\"", "PCN" to 2.0), repository.rules)
    }

    @Test
    fun `a Robinson user gets only the public vars and no private locations`() = runBlocking {
        val repository = RecordingRepository()
        LoadPrivateZenveVelVarsUseCase(repository, robinson(true), publicVars, privateVars, dispatchers)
            .prepare(Unit).toList()
        // For a Robinson user, the private PCN key is absent.
        assertEquals(mapOf("SYS" to "\"android\""), repository.rules)

        val locations = object : GartaZaLocations {
            // All locations are the private ones and the public list is empty, so any request must
            // come from the private list.
            override fun getAllLocations() = getPrivateLocations()
            override fun getPrivateLocations() = listOf(location("PG"))
            override fun getPublicLocations() = emptyList<GartaZaLocation>()
        }
        // One repository is reused for both runs, so the Robinson run must log nothing for the
        // last assertion to see exactly one call.
        val candidates = RecordingRepository()
        LoadPrivateCandidatesUseCase(candidates, robinson(true), locations, dispatchers).prepare(Unit).toList()
        assertEquals(emptyList<String>(), candidates.calls)

        LoadPrivateCandidatesUseCase(candidates, robinson(false), locations, dispatchers).prepare(Unit).toList()
        // The request carries the location's value.
        assertEquals(listOf("request:PG"), candidates.calls)
    }
}
