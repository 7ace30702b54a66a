package autologin

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.usersession.PersistedUserDataSource
import app.usersession.PolandPersistedUser
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.pl.login.domain.usecase.CheckAutologinActiveUseCaseFactory
import com.calnono.one.pl.personalarea.domain.security.usecase.SetAutologinActiveUseCaseFactory
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Whether the login may start by itself (auto-login), read by the login's check and set from the personal area's
 * security settings, over the repository and its preferences store as the app binds them: the first read takes the
 * flag over from the persisted user once, after which the stored flag rules; a setting made before any read is never
 * overwritten by that take-over, and without a persisted user the flag starts off.
 */
@RunWith(RobolectricTestRunner::class)
class AutoLoginRepositoryTest {
    private var persisted: PolandPersistedUser? = null
    private val users = object : PersistedUserDataSource {
        override var persistedUser: PolandPersistedUser?
            get() = persisted
            set(value) { persisted = value }
    }
    private val repository = AutoLoginRepositoryFactory.provideRepository(
        users,
        AutoLoginStorageFactory.provideStorage(ApplicationProvider.getApplicationContext<Context>()),
    )
    private val check = CheckAutologinActiveUseCaseFactory.newInstance(repository, UnconfinedDispatchers)
    private val set = SetAutologinActiveUseCaseFactory.newInstance(repository, UnconfinedDispatchers)

    private fun active() = runBlocking { check.prepare(Unit).single() }

    @Test
    fun thePersistedUsersFlagIsTakenOverOnceThenTheSettingRules() {
        persisted = PolandPersistedUser("u1", "PROD", isAutologinActive = true)
        assertEquals(true, active())
        persisted = PolandPersistedUser("u1", "PROD", isAutologinActive = false)
        assertEquals(true, active())

        runBlocking { set.prepare(false).single() }
        assertEquals(false, active())
    }

    @Test
    fun aSettingBeforeAnyReadIsKeptAndNoPersistedUserMeansOff() {
        persisted = PolandPersistedUser("u1", "PROD", isAutologinActive = false)
        runBlocking { set.prepare(true).single() }
        assertEquals(true, active())

        val fresh = AutoLoginStorage(ApplicationProvider.getApplicationContext<Context>())
        fresh.setMigrationPerformed(false)
        persisted = null
        assertEquals(false, active())
    }
}
