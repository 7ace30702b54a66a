/*
 * Checks that PermissionManager hands out request codes per key and that the key behind a code
 * outlives a save and restore. Requests go through a stub PermissionChecker that always denies.
 * The manager's StateHolder is saved into a Bundle and passed through a Parcel. A new manager
 * built on the restored state must then dispatch a later answer only to the callback of the key
 * that asked.
 */
package eu.pelravex.android.permissions

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Parcel
import eu.pelravex.android.lifecycle.SafeCycleNotifier
import eu.pelravex.android.lifecycle.StateHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PermissionManagerTest {

    /**
     * Denies every check so that each request reaches request(), and records the codes it is given
     * in call order.
     */
    private class Checker : PermissionChecker {
        val requestedCodes = mutableListOf<Int>()
        override fun check(permission: String) = PackageManager.PERMISSION_DENIED
        override fun request(permissions: Array<String>, requestCode: Int) {
            requestedCodes += requestCode
        }
    }

    /**
     * Ignores listener registration; the test calls dispatchResult itself.
     */
    private object Notifier : SafeCycleNotifier {
        override fun registerListener(listener: SafeCycleNotifier.SafeCycleListener) {}
        override fun unregisterListener(listener: SafeCycleNotifier.SafeCycleListener) {}
    }

    /**
     * Writes the bundle to a Parcel and reads it back, so the restored state holds only what
     * survives parcelling and shares no objects with the saved one. The class loader is set so
     * custom values inside can be read.
     */
    private fun parcelled(bundle: Bundle): Bundle {
        val parcel = Parcel.obtain()
        bundle.writeToParcel(parcel, 0)
        // Rewinds to the start before reading back what was written.
        parcel.setDataPosition(0)
        return Bundle.CREATOR.createFromParcel(parcel).also { it.classLoader = javaClass.classLoader; parcel.recycle() }
    }

    @Test
    fun answerArrivingAfterRecreationReachesTheKeyThatAskedForIt() {
        val checker = Checker()
        val holder = StateHolder(null, "screen")
        val manager = PermissionManager(checker, holder, Notifier)
        manager.request(listOf(Manifest.permission.CAMERA), "camera")
        manager.request(listOf(Manifest.permission.ACCESS_FINE_LOCATION), "location")
        manager.request(listOf(Manifest.permission.CAMERA), "camera")
        // Codes are per key: camera gets 0, location gets 1, and asking for camera again reuses 0.
        assertEquals(listOf(0, 1, 0), checker.requestedCodes)

        val saved = Bundle().also { holder.saveTo(it) }
        // The new manager shares nothing with the first one except the parcelled state under the
        // same screen key.
        val recreated = PermissionManager(Checker(), StateHolder(parcelled(saved), "screen"), Notifier)
        val answers = mutableMapOf<String, Boolean>()
        recreated.addCallback("camera") { key, result -> answers[key] = result.allGranted() }
        recreated.addCallback("location") { key, result -> answers[key] = result.allGranted() }
        // Code 1 was given to location before saving, so only the location callback should fire,
        // with the grant.
        recreated.dispatchResult(1, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_GRANTED))

        assertEquals(mapOf("location" to true), answers)
        // The camera callback, registered as well, must not have been called for code 1.
        assertNull(answers["camera"])
    }
}
