package eu.pelravex.vas.embapp

import com.calnono.flame.testing.fake
import com.dorrebex.android.toolkit.date.currentTimeMock
import eu.pelravex.vas.context.SimpleContext
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import prefs.PreferenceStore
import storage.MemoryStorage
import java.util.Calendar

/**
 * The embedded app's splash filter: a splash with shows left and an app id or name passes once the clock is past the
 * time the splash storage keeps under the app context's last code (plus the current show count).
 */
class SplashRequiredCheckerTest {

    private val storage = SplashTimeStorage(PreferenceStore(MemoryStorage()))
    private val checker = SplashRequiredChecker(storage)

    private fun splash(maxShows: Int, shows: Int, id: String?, name: String? = null): EmbAppSplashParam = fake { method, _ ->
        when (method) {
            "getMaxShowCount" -> maxShows
            "getCurrentShowCount" -> shows
            "getEmbAppId" -> id
            "getEmbAppName" -> name
            "getAppContext" -> SimpleContext("VAS", listOf("PARKING"))
            else -> error(method)
        }
    }

    private fun at(millis: Long) {
        currentTimeMock = Calendar.getInstance().apply { timeInMillis = millis }
    }

    @After
    fun clearClock() {
        currentTimeMock = null
    }

    @Test
    fun passesOnceTheClockIsPastTheStoredTimeOfTheLastCodePlusTheShowCount() {
        at(10_000)
        storage.writeSplashTime("PARKING", 9_990)
        assertFalse(checker.accepts(splash(maxShows = 3, shows = 10, id = "app")))
        assertTrue(checker.accepts(splash(maxShows = 3, shows = 9, id = null, name = "Parking")))

        storage.writeSplashTime("VAS", 20_000)
        assertTrue(checker.accepts(splash(maxShows = 3, shows = 0, id = "app")))
    }

    @Test
    fun noShowsLeftOrNoAppNamedStopsTheSplash() {
        at(10_000)
        assertFalse(checker.accepts(splash(maxShows = 0, shows = 0, id = "app")))
        assertFalse(checker.accepts(splash(maxShows = 3, shows = 0, id = "", name = null)))
    }
}
