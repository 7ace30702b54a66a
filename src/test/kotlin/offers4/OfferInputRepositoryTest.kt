/*
 * Tests that OfferInputRepository, backed by an OfferInputCache over a map store, hands out a
 * saved input once.
 */
package offers4

import app.cache2.MapCacheStore
import com.calnono.one.domain.common.navigation.OfferInput
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class OfferInputRepositoryTest {

    @Test
    fun `a saved offer input is handed out once`() {
        val repository = OfferInputRepository(OfferInputCache(MapCacheStore()))
        val input = OfferInput("offer-1")

        repository.setOffer(input)

        // The same instance comes back, not a copy.
        assertSame(input, repository.get())
        // The first get consumes the input, so the second returns null.
        assertNull(repository.get())
    }
}
