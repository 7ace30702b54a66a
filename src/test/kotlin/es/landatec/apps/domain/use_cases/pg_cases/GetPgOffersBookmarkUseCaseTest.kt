/*
 * Parses a config with five PG offer bookmarks into an in-memory source, runs the use case with a
 * fake manager that knows every offer code except X, and returns the title of the chosen bookmark
 * along with its resolved offer ids.
 */
package es.landatec.apps.domain.use_cases.pg_cases

import app.zenvevel.config.ZenveVelConfigRepository
import app.zenvevel.config.ZenveVelConfigSource
import com.calnono.flame.testing.fake
import com.calnono.one.publicfiles.zenvevel.config.model.ZenveVelConfigWrapperDTO
import com.calnono.one.publicfiles.zenvevel.offer.model.OfferDTO
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import quatanex.ZenveVelManager

/** The global position's offer bookmarks: only those with a positive size and at least one known offer count, picked by index. */
class GetPgOffersBookmarkUseCaseTest {

    /**
     * Tracing the entries: "Empty" has size 0 and is skipped; "Unknown" has only X and is skipped;
     * "Cards" is kept with O1 and O2, X being dropped; "Bad size" has a size that is not a number
     * and is skipped; "Loans" is kept. After filtering, index 0 is "Cards" and index 1 is "Loans".
     */
    private val json = """{"zenveVelConfig":{"offersBookmarksPG":[
        {"title":"Empty","size":"0","offersId":["O1"]},
        {"title":"Unknown","size":"2","offersId":["X"]},
        {"title":"Cards","size":"2","offersId":["O1","X","O2"]},
        {"title":"Bad size","size":"two","offersId":["O1"]},
        {"title":"Loans","size":"1","offersId":["O3"]}]}}"""

    private fun bookmark(index: Int): Pair<String, List<String>> {
        val source = object : ZenveVelConfigSource {
            private val dto = Gson().fromJson(json, ZenveVelConfigWrapperDTO::class.java)
            override fun get() = dto
            override fun load(baseUrl: String, publicLanguagePrefix: String) {}
            override fun load(baseUrl: String) {}
            override fun remove() {}
        }
        // getOfferByCode gives null for X and an offer with the given id for any other code; every
        // other method throws.
        val manager = fake<ZenveVelManager> { n, a -> if (n == "getOfferByCode") (a[0] as String).takeIf { it != "X" }?.let { OfferDTO(it) } else error(n) }
        val response = GetPgOffersBookmarkUseCase(ZenveVelConfigRepository(source), manager)
            .setRequestValues(GetPgOffersBookmarkUseCase.Input(index)).run()
        val bookmark = response.okResult.pgOfferBookmar
        return bookmark.title to bookmark.offers.map { it.id }
    }

    @Test
    fun bookmarksWithoutSizeOrKnownOffersAreSkippedBeforeIndexing() {
        // Index 0 is "Cards", whose unknown X is removed from its offers.
        assertEquals("Cards" to listOf("O1", "O2"), bookmark(0))
        assertEquals("Loans" to listOf("O3"), bookmark(1))
    }
}
