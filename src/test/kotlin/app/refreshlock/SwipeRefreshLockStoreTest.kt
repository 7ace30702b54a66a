/*
 * Checks that SwipeRefreshLockStore gives 0 when nothing is stored, returns a set lock time on the
 * next read, and gives 0 again on the read after that, as if reading consumed the stored time.
 */
package app.refreshlock

import app.cache2.MapCacheStore
import org.junit.Assert.assertEquals
import org.junit.Test

class SwipeRefreshLockStoreTest {

    @Test
    fun `a stored refresh time is read once, then no refresh is recorded`() {
        val store = SwipeRefreshLockStore(MapCacheStore())
        assertEquals(0L, store.lockTime)
        store.setLockTime(1_700_000_000_000L)
        assertEquals(1_700_000_000_000L, store.lockTime)
        assertEquals(0L, store.lockTime)
    }
}
