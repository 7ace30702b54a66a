package pl.britero.britero24.system

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import eu.pelravex.mobilebanking.system.eMobileBankingApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The legacy application's start sequence as Android runs it (onCreate of Britero24Application). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Britero24Application::class)
class Britero24ApplicationTest {

    @Test
    fun startBuildsTheBankingAppAndFindsNoImei() {
        val app = ApplicationProvider.getApplicationContext<Britero24Application>()

        // The context wrapper is started once per process and wraps the application.
        assertTrue(eMobileBankingApp.getInstance().baseContext is Britero24Application)
        // Robolectric's phone reports no device id and is_tablet is false.
        assertFalse(app.hasImei)
    }

    @Test
    fun storedBackupIdWinsOverTelephony() {
        val app = ApplicationProvider.getApplicationContext<Britero24Application>()
        assertNull(ImeiUtils.getBackupDeviceId())

        app.getSharedPreferences("DEVICE_ID_BACKUP_TAG", Context.MODE_MULTI_PROCESS).edit()
            .putString("DEVICE_ID_BACKUP_TAG", "backup-id").commit()
        assertEquals("backup-id", ImeiUtils.retrieveImei())
    }
}
