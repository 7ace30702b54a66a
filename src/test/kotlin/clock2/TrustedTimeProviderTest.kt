/*
 * Builds TrustedTimeProvider through its factory from a GartaVoProvider stub that holds only a
 * fixed timeOffset. The tests check that the reported time equals the system time plus that
 * offset.
 */
package clock2

import com.calnono.one.pl.data.remote.gartavo.dto.GartaVoInfoDTO
import javax.inject.Provider
import org.junit.Assert.assertTrue
import org.junit.Test
import valrito.GartaVoProvider

class TrustedTimeProviderTest {

    private class StoredTrustData(override val timeOffset: Long) : GartaVoProvider {
        override val gartaVoInfo: GartaVoInfoDTO? = null
    }

    private fun clockWithOffset(offset: Long): TrustedTimeProvider =
        TrustedTimeProviderFactory.create(Provider<GartaVoProvider> { StoredTrustData(offset) }).get()

    @Test
    fun dateAndMillisAreShiftedByTheStoredOffset() {
        val clock = clockWithOffset(60_000L)
        // The clock is read between two system readings, so the shifted bounds before+offset and
        // after+offset hold without needing a fixed now.
        val before = System.currentTimeMillis()
        val millis = clock.timeMillis
        val date = clock.date.time
        val after = System.currentTimeMillis()
        assertTrue(millis in before + 60_000L..after + 60_000L)
        assertTrue(date in before + 60_000L..after + 60_000L)
    }

    @Test
    fun aNegativeOffsetMovesTheTimeBack() {
        val before = System.currentTimeMillis()
        // An offset of -5000 moves the whole window 5 seconds earlier.
        val millis = clockWithOffset(-5_000L).timeMillis
        assertTrue(millis in before - 5_000L..System.currentTimeMillis() - 5_000L)
    }

    @Test
    fun systemClockHasNoOffset() {
        val before = System.currentTimeMillis()
        // SystemClock2 needs no stub and applies no offset.
        val millis = SystemClock2().timeMillis
        assertTrue(millis in before..System.currentTimeMillis())
    }
}
