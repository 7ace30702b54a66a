/*
 * Checks that a label written to the repository is handed back once and then reads as null.
 */
package app.personaldata

import app.cache2.MapCacheStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class PersonalDataOfferParamsRepositoryTest {

    @Test
    fun theStoredRedirectKeyIsReadOnce() {
        val repository = PersonalDataOfferParamsRepository(PersonalDataRedirectStore(MapCacheStore()))

        repository.label = "offers"

        assertEquals("offers", repository.label)
        // The first read cleared the stored label, so the second gets null.
        assertNull(repository.label)
    }
}
