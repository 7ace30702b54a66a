/*
 * Runs LoadPublicZenveVelVarsUseCase with a real GartaZaVarsProvider and a proxy repository that
 * captures the vars it is handed. It then checks the system name, the recognized-user flag, the
 * month and the timestamp format.
 */
package app.gartaza

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.config3.DeviceInfo
import app.poland.session.PolandSessionState
import app.usersession.PersistedUserDataSource
import app.usersession.PolandPersistedUser
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.gartaza.GartaZaVars
import com.calnono.one.domain.common.manager.datetime.TimeManagerImpl
import com.calnono.one.domain.feature.gartaza.usecase.LoadPublicZenveVelVarsUseCase
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import currency.format.CurrencyLocaleInfo
import java.lang.reflect.Proxy
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import telvera.GartaZaRepository

/** The public pull-offer vars the use case stores come from GartaZaVarsProvider. */
@RunWith(RobolectricTestRunner::class)
class GartaZaVarsProviderTest {

    @Test
    fun publicVarsNameTheSystemTheDateAndAnUnrecognizedUser() {
        var stored: GartaZaVars? = null
        // Any repository call whose first argument is a GartaZaVars stores it, and every call
        // returns null.
        val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(GartaZaRepository::class.java)) { _, _, args ->
            (args?.firstOrNull() as? GartaZaVars)?.let { stored = it }; null
        } as GartaZaRepository
        // One TimeManagerImpl with an English locale serves as both time arguments of the
        // provider.
        val timeManager = TimeManagerImpl(object : CurrencyLocaleInfo { override val locale: Locale get() = Locale.ENGLISH })
        // The persisted user is null, which the test expects to read as an unrecognized user
        // (REC_USER false). The session fake answers true to every call.
        val provider = GartaZaVarsProvider(
            DeviceInfo(ApplicationProvider.getApplicationContext<Context>()),
            object : PersistedUserDataSource { override var persistedUser: PolandPersistedUser? = null },
            fake<PolandSessionState> { _, _ -> true },
            timeManager, timeManager
        )

        // runBlocking and single() make the test wait for the flow's one value, so the vars are
        // stored before they are read.
        runBlocking {
            LoadPublicZenveVelVarsUseCase(repository, provider, UnconfinedIoDispatchers)
                .prepare(Unit).single()
        }

        val vars = stored!!
        // SYS is expected with double quotes included in the string value.
        assertEquals("\"android\"", vars["SYS"])
        assertEquals(false, vars["REC_USER"])
        // GMA holds the 1-based month as a Double. Calendar.MONTH is 0 for January, so March gives
        // 3.0.
        assertEquals((Calendar.getInstance()[Calendar.MONTH] + 1).toDouble(), vars["GMA"])
        // TODAY must be wrapped in single quotes and hold three dash-separated groups of two, two
        // and four digits, then a time to the second. The failure message shows the actual value.
        assertTrue(vars["TODAY"] as String, (vars["TODAY"] as String).matches(Regex("'\\d{2}-\\d{2}-\\d{4} \\d{2}:\\d{2}:\\d{2}'")))
    }
}
