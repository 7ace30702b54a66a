package oap

import app.cache2.newAppCacheStore
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * What the mobile authorization keeps between its steps, through the local source its factory builds over the app's
 * own cache store: the operation to authorize and the magic code each read back under their own keys, and the code is
 * cleared on its own. (Its one-minute life is a TimeCache over System.currentTimeMillis, which the test clock does
 * not move; not tested.)
 */
@RunWith(RobolectricTestRunner::class)
class PolandOapLocalDataSourceTest {
    private val store = newAppCacheStore()
    private val source = PolandOapLocalDataSourceFactory.create { store }.get()

    @Test
    fun theOperationAndTheMagicCodeAreKeptApart() {
        val operation = PolandPelmeVoModel("auth-1", "payments", true)
        source.saveOapData(operation)
        source.saveMagicCode("4711")
        assertEquals(operation, source.getOapData())
        assertEquals("4711", source.getMagicCode())

        source.clearMagicCode()
        assertNull(source.getMagicCode())
        assertEquals(operation, source.getOapData())
    }
}
