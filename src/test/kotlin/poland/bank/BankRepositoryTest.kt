/*
 * Runs a bank repository on an in-memory cache store through reading, saving and resetting its
 * stored config.
 */
package poland.bank

import app.cache2.MapCacheStore
import app.lorroren.LorroRenProductWrapper
import app.poland.session.PolandSessionState
import com.calnono.flame.testing.fake
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class BankRepositoryTest {

    /**
     * The session fake throws on every call, so the test passes only if none of these operations
     * touches the session.
     */
    private val session = fake<PolandSessionState> { name, _ -> throw UnsupportedOperationException(name) }

    private val repository = BankRepository(MapCacheStore(), session)

    @Test
    fun savedConfigIsReadBackUntilTheStoredValuesAreReset() {
        // Before anything is saved, reading gives a default wrapper.
        assertEquals(LorroRenProductWrapper(), repository.getStoredConfig())
        val saved = LorroRenProductWrapper(isInitialized = true, lastUpdate = "2024-03-05")

        repository.saveConfig(saved)
        assertEquals(saved, repository.getStoredConfig())

        // After the reset, the config read back is no longer initialized.
        repository.resetStoredValues()
        assertFalse(repository.getStoredConfig().isInitialized)
    }
}
