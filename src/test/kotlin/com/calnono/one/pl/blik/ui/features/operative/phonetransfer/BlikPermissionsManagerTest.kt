/*
 * Follows the contacts permission through three steps: nothing saved, a refusal saved by the
 * manager, and the permission granted by Robolectric, expecting false, true, false. The manager
 * comes from its factory and gets its PermissionChecker injected by hand before any query.
 */
package com.calnono.one.pl.blik.ui.features.operative.phonetransfer

import android.Manifest
import android.app.Application
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import permission.PermissionChecker

@RunWith(RobolectricTestRunner::class)
class BlikPermissionsManagerTest {

    @Test
    fun `contacts count as permanently denied only after a saved refusal, and no longer once granted`() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val manager = BlikPermissionsManagerFactory.newInstance(context)
        BlikPermissionsManagerMembersInjector.injectPermissionsManager(manager, PermissionChecker(context))
        // Each query gets a new, unattached Fragment.
        val answers = mutableListOf(manager.isContactsPermissionPermanentlyDenied(Fragment()))

        manager.savePermissionDenied(Manifest.permission.READ_CONTACTS)
        answers += manager.isContactsPermissionPermanentlyDenied(Fragment())
        // Granting on the shadow application makes the saved refusal stop counting.
        shadowOf(context).grantPermissions(Manifest.permission.READ_CONTACTS)
        answers += manager.isContactsPermissionPermanentlyDenied(Fragment())

        assertEquals(listOf(false, true, false), answers)
    }
}
