/*
 * A new PfmProductStore starts out processing, and reset moves it to idle, so isProcessing turns
 * false.
 */
package pfm.signal

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PfmProductStoreTest {

    @Test
    fun processingLastsUntilReset() {
        val store = PfmProductStore()
        assertTrue(store.isProcessing())

        store.reset()

        assertFalse(store.isProcessing())
        assertTrue(store.isIdle())
    }
}
