/*
 * Builds a UserSessionRepositoryImpl over in-memory caches, a database helper on the Robolectric
 * application context and fakes that answer every call with null, plus a persisted-user source
 * that starts with biometrics on. It checks the biometric flag before and after
 * DisableBiometricsUseCase runs, and that the user is still persisted. Each use case is prepared
 * with Unit and read with single(), which fails unless the flow emits exactly one value.
 */
package com.calnono.one.storage.persisteduser

import androidx.test.core.app.ApplicationProvider
import app.cache2.MapCacheStore
import app.config.SettingsStore
import app.database.PfmDatabaseHelper
import app.featureflag.FeatureFlagReader
import app.poland.session.PolandSessionState
import app.user.session.UserSessionStore
import app.usersession.OtpPushLocalDataSource
import app.usersession.PersistedUserDataSource
import app.usersession.PolandPersistedUser
import app.usersession.UserSessionRepositoryImpl
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import persistence.PersistedUserDao
import persistence.UserImageDao
import user.data.UserIdDataSource

@RunWith(RobolectricTestRunner::class)
class DisableBiometricsUseCaseTest {

    @Test
    fun turnsBiometricsOffAndKeepsTheUser() = runBlocking {
        val users = object : PersistedUserDataSource {
            override var persistedUser: PolandPersistedUser? = PolandPersistedUser("user", "PRE", isBiometricActive = true)
        }
        val helper = PfmDatabaseHelper(ApplicationProvider.getApplicationContext(), null)
        val store = UserSessionStore(
            MapCacheStore(), PersistedUserDao(helper), UserImageDao(helper),
            fake<UserIdDataSource> { _, _ -> null }, fake<SettingsStore> { _, _ -> null }, fake<FeatureFlagReader> { _, _ -> null }
        )
        val repository = UserSessionRepositoryImpl(store, OtpPushLocalDataSource(MapCacheStore()), fake<PolandSessionState> { _, _ -> null }, users)
        // An empty object takes every DispatcherProvider member from its defaults.
        val dispatchers = object : DispatcherProvider {}
        // Precondition: the flag is on before disabling, so the later false comes from the disable
        // step.
        assertTrue(CheckBiometricsActiveUseCase(repository, dispatchers).prepare(Unit).single())

        DisableBiometricsUseCase(repository, dispatchers).prepare(Unit).single()

        assertFalse(CheckBiometricsActiveUseCase(repository, dispatchers).prepare(Unit).single())
        // The expected user omits isBiometricActive, so it matches only with the first two fields
        // kept and the flag at the constructor default.
        assertEquals(PolandPersistedUser("user", "PRE"), users.persistedUser)
        assertTrue(CheckPersistedUserUseCase(repository, dispatchers).prepare(Unit).single())
    }
}
