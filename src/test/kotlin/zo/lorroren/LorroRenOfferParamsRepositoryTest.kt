/*
 * Stores a bank id and a type through the repository over an in-memory cache: the bank id is gone
 * after its first read, while the type is kept under its own key.
 */
package zo.lorroren

import app.cache2.MapCacheStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class LorroRenOfferParamsRepositoryTest {

    @Test
    fun theSelectedBankIsReadOnceAndTheTypeKeepsItsOwnKey() {
        val repository = LorroRenOfferParamsRepositoryFactory.newInstance(LorroRenOfferParamsDataSource(MapCacheStore()))

        repository.setBankId("0049")
        repository.setType("CARDS")

        assertEquals("0049", repository.getBankId())
        // The second read of the bank id gives null.
        assertNull(repository.getBankId())
        assertEquals("CARDS", repository.getType())
    }
}
