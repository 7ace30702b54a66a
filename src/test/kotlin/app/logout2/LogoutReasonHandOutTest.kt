/*
 * Wires a real LogoutDataSource, LogoutReasonCache and LoginStateDataSource over one shared
 * MapCacheStore. It runs a single logout, then reads the outcome through GetLogoutReasonUseCase.
 * Because every part shares the same store, what logout clears and writes is exactly what the use
 * case and the login state read next. The application context's cacheDir is used for real, so the
 * folder checks see actual files.
 */
package app.logout2

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import app.cache2.MapCacheStore
import app.config.NodeLookup
import app.logoutreason.LogoutReasonCache
import com.calnono.flame.testing.fake
import com.calnono.one.domain.feature.logoutreason.usecase.GetLogoutReasonUseCase
import com.calnono.one.domain.model.logout.LogoutReason
import com.calnono.one.domain.type.session.LoginState
import com.calnono.one.domain.type.logout.LogoutCasesType
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import java.io.File
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import logout.LogoutReasonRepositoryImpl
import loginstate.LoginStateDataSource
import loginstate.LoginStateRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tracking.CompositeTracker
import tracking.Tracker

/**
 * A logout clears the session data and the cache folder (all but the marketplace's), then records its reason; the
 * next screen's GetLogoutReasonUseCase hands that reason out once, later reads fall back to a plain LOGOUT, and each
 * read marks the session NOT_LOGGED.
 */
@RunWith(RobolectricTestRunner::class)
class LogoutReasonHandOutTest {

    @Test
    fun theRecordedReasonIsHandedOutOnceAfterTheDataIsCleared() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // A file inside the com.dorrebex.vas folder must survive the logout, while the images
        // folder must be deleted together with its contents.
        val kept = File(context.cacheDir, "com.dorrebex.vas").apply { mkdirs(); File(this, "shop.json").writeText("{}") }
        val dropped = File(context.cacheDir, "images").apply { mkdirs(); File(this, "a.png").writeText("x") }
        // SESSION is an entry present before logout; the test expects it gone afterwards.
        val store = MapCacheStore().apply { entries["SESSION"] = "token" }
        val flushed = mutableListOf<Boolean>()
        // At each flush, the fake tracker records whether SESSION was still present and throws on
        // any other call. A single true therefore shows one flush, made before the store was
        // cleared.
        val tracker = fake<Tracker> { n, _ -> if (n == "flush") flushed.add(store.entries.containsKey("SESSION")).let { } else error(n) }
        val reasons = LogoutReasonCache(store)
        val logout = LogoutDataSource(store, fake<NodeLookup>(), CompositeTracker(setOf(tracker)), context, reasons)
        val loginState = LoginStateDataSource(store)
        val useCase = GetLogoutReasonUseCase(LoginStateRepositoryImpl(loginState), LogoutReasonRepositoryImpl(reasons), UnconfinedIoDispatchers)

        logout.logout(LogoutReason(LogoutCasesType.EXPIRED_SESSION, "expired"))

        assertEquals(listOf(true), flushed)
        assertFalse(store.entries.containsKey("SESSION"))
        assertTrue(File(kept, "shop.json").exists())
        assertFalse(dropped.exists())
        // The first read yields the recorded reason and also leaves the login state at NOT_LOGGED,
        // as the next assertion checks.
        assertEquals(LogoutReason(LogoutCasesType.EXPIRED_SESSION, "expired"), useCase.prepare(Unit).single())
        assertEquals(LoginState.NOT_LOGGED, loginState.getLoginState())
        // A second read finds no recorded reason and falls back to a LOGOUT reason built with its
        // default text.
        assertEquals(LogoutReason(LogoutCasesType.LOGOUT), useCase.prepare(Unit).single())
    }
}
