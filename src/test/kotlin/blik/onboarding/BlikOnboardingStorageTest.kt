package blik.onboarding

import app.cache2.newAppCacheStore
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

    // What the app builds at each start: a new store with a new in-memory source over the same persistent one.
    private fun newStore() = newAppCacheStore()

    @Test
    fun theIntroductionStaysCompletedAcrossAppStarts() {
        val storage = BlikOnboardingStorageFactory.create { newStore() }.get()
        assertFalse(storage.isOnboardingCompleted())
        storage.markOnboardingCompleted()
        assertTrue(storage.isOnboardingCompleted())
        assertTrue(BlikOnboardingStorageFactory.provideStorage(newStore()).isOnboardingCompleted())
    }
}
