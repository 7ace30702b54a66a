package blik.onboarding

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.api.services.ProvidersModule
import app.cache2.CacheStore
import com.belrinia.spain.mobility.android.data_repository.policy.version.VersionInfoDTO
import com.google.gson.Gson
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The BLIK no-code payments introduction, through the storage its factory builds over the app's own cache store: not
 * completed until marked, and once marked it stays completed for a store the next app start builds.
 */
@RunWith(RobolectricTestRunner::class)
class BlikOnboardingStorageTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val version = VersionInfoDTO("app", "com.example.app", 7, "7.0")

    // What the app builds at each start: a new store with a new in-memory source over the same persistent one.
    private fun newStore(): CacheStore = ProvidersModule.provideVersionRepository(
        version,
        ProvidersModule.provideVolatileDataSource(),
        ProvidersModule.providePersistenceDataSource(
            version, context, ProvidersModule.provideSerializer(Gson()), ProvidersModule.provideEncryptor(context),
        ),
    )

    @Test
    fun theIntroductionStaysCompletedAcrossAppStarts() {
        val storage = BlikOnboardingStorageFactory.create { newStore() }.get()
        assertFalse(storage.isOnboardingCompleted())
        storage.markOnboardingCompleted()
        assertTrue(storage.isOnboardingCompleted())
        assertTrue(BlikOnboardingStorageFactory.provideStorage(newStore()).isOnboardingCompleted())
    }
}
