/*
 * Checks that DorsaVikRepository hands back a stored type once: the first get returns it, and a
 * second get then throws NullPointerException.
 */
package dorsavik

import app.cache2.MapCacheStore
import com.calnono.one.domain.type.session.DorsaVikType
import org.junit.Assert.assertEquals
import org.junit.Test

class DorsaVikRepositoryTest {

    @Test
    fun storedTypeIsReadOnceThenAnEmptyStoreThrows() {
        val repository = DorsaVikRepository(DorsaVikDataSource(MapCacheStore()))
        repository.setDorsaVikType(DorsaVikType.RELOAD_AND_BACK)
        assertEquals(DorsaVikType.RELOAD_AND_BACK, repository.get())
        assertEquals(true, runCatching { repository.get() }.exceptionOrNull() is NullPointerException)
    }
}
