/*
 * Builds a login session manager through LoginSessionManagerFactory over one in-memory
 * MapCacheStore, then drives it through real use cases for login status, session completion,
 * session loading and user metrics. The session repository and LoginStateDataSource both read that
 * store, so what one use case writes is visible to the next check. The tracker and user-prefs
 * fakes add their method name and arguments to `calls`, which each test compares as a list of
 * strings. Each use case is run with prepare(Unit) and a terminal flow call (single or toList).
 */
package session2

import androidx.test.core.app.ApplicationProvider
import app.cache2.MapCacheStore
import app.common.time.Timestamped
import app.config3.DeviceInfo
import app.core.result.Result2
import app.pl.model.DomainError
import app.poland.session.PolandSessionRepository
import blik3.BlikService
import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.flame.testing.fake
import com.calnono.one.domain.type.session.LoginState
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.data.feature.session.model.PolandDorsaVikData
import com.calnono.one.pl.data.feature.session.model.PolandSessionData
import com.calnono.one.pl.data.remote.login.dto.AuthenticateDTO
import com.calnono.one.pl.session.domain.PolandLoadSessionUseCase
import com.calnono.one.session.domain.usecase.CompleteSessionUseCase
import com.calnono.one.session.domain.usecase.SetUserMetricsUseCase
import com.calnono.pl.valsarex.domain.usecase.GetLoginStatusUseCase
import com.zennotor.util.nio.Action3
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import loginstate.LoginStateDataSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import packages.gateway.PackageResultProvider
import packages.gateway.PackageResultSource
import tracking.CompositeTracker
import tracking.Tracker
import userprefs.UserPrefsRepository

@RunWith(RobolectricTestRunner::class)
class LoginSessionManagerTest {

    private val store = MapCacheStore()
    /**
     * Each entry is a method name joined to its argument list, for example "identifyPerson[1234,
     * ]".
     */
    private val calls = mutableListOf<String>()
    private val dispatchers = UnconfinedIoDispatchers
    private val session = PolandSessionRepository(store, fake<Timestamped>())
    private val manager = LoginSessionManagerFactory.newInstance(
        session,
        CompositeTracker(setOf(fake<Tracker> { n, a -> calls += n + a.toList(); Unit })),
        DeviceInfo(ApplicationProvider.getApplicationContext()),
        LoginStateDataSource(store)
    )

    @Test
    fun aFirstLoginIsStoredAndThenReadAsLoggedIn() = runBlocking {
        val prefs = fake<UserPrefsRepository> { n, a -> calls += n + a.toList(); Unit }
        // With nothing stored yet, the login status reads false.
        assertEquals(false, GetLoginStatusUseCase(dispatchers, manager).prepare(Unit).single())

        CompleteSessionUseCase(manager, prefs, dispatchers).prepare(Unit).single()

        // nothing stored reads as NOT_LOGGED, so onboarding restarts
        assertEquals(listOf("resetOnboarding[]"), calls)
        // A fresh LoginStateDataSource over the same store reads the LOGGED state that
        // CompleteSessionUseCase wrote.
        assertEquals(LoginState.LOGGED, LoginStateDataSource(store).getLoginState())
        assertEquals(true, GetLoginStatusUseCase(dispatchers, manager).prepare(Unit).single())
    }

    @Test
    fun loadingASessionDropsTheStoredOne() = runBlocking {
        // Seeds the store with session and dorsaVik data, and captures the repository's current
        // dorsaVik object, so the test can check that loading replaces both.
        val old = PolandSessionData()
        store.putWithDefaultKey(old, VersionCache(), StoragePolicy.VOLATILE)
        store.putWithDefaultKey(PolandDorsaVikData(), VersionCache(), StoragePolicy.VOLATILE)
        val oldReload = session.dorsaVikData

        val result = PolandLoadSessionUseCase(
            manager, fake<PackageResultSource> { _, _ -> Result2.Failure(DomainError("1")) },
            fake<PackageResultProvider>(), { }, fake<BlikService>(), Action3 { }, dispatchers
        ).prepare(Unit).toList()

        // The expected failure is DomainError("", ""), which differs from the fake's
        // DomainError("1").
        assertEquals(listOf(Result2.Failure(DomainError("", ""))), result)
        // assertNotSame compares identity: after loading, the stored session data must be a
        // different object, even though the load failed.
        assertNotSame(old, store.get(PolandSessionData::class.java))
        assertNotSame(oldReload, session.dorsaVikData)
    }

    @Test
    fun metricsIdentifyTheUserByCif() = runBlocking {
        // The 1234L argument is the value identifyPerson is expected to receive first.
        session.sessionData.authenticate = AuthenticateDTO("t", "c", false, 0, 0, false, "bearer", 1234L, 99L)

        SetUserMetricsUseCase(manager, dispatchers).prepare(Unit).single()

        // identifyPerson gets 1234 and an empty second argument, and nothing else is tracked.
        assertEquals(listOf("identifyPerson[1234, ]"), calls)
    }
}
