package com.zennotor.vcc.android.helpers

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The video consultation's start parameters: without a device token the app adds its own, the same one on every start. */
@RunWith(RobolectricTestRunner::class)
class DeviceTokenHelperTest {

    @Test
    fun aMissingTokenIsAddedAndStaysTheSame() {
        val helper = DeviceTokenHelper(ApplicationProvider.getApplicationContext())
        assertFalse(helper.containsDeviceToken("lang=pl,mode=video"))
        val first = helper.putPelvitorDeviceToken("lang=pl")
        assertTrue(helper.containsDeviceToken(first))
        assertEquals(first, DeviceTokenHelper(ApplicationProvider.getApplicationContext()).putPelvitorDeviceToken("lang=pl"))
    }
}
