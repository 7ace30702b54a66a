package app.cache2

import app.valsarex.preferences.ValsarexDialogPreferences
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CacheStoreImplTest {

    // What the app builds at each start: a new store with a new in-memory source.
    private fun newStore() = newAppCacheStore()

    @Test
    fun `a persistent entry is read back by a new store`() {
        ValsarexDialogPreferences(newStore()).clearDontShowAgain()

        assertFalse(ValsarexDialogPreferences(newStore()).getDontShowAgain())
    }
}
