/*
 * Runs CheckTelephonyPermissionAction through the ApplicationWindowHelper's performer for a
 * SimpleActivity and collects each TelephonyPermissionResult its listener receives. With
 * READ_PHONE_STATE granted, the single result is GRANTED_NEW_INSTALLATION. Without it, the action
 * requests the permission, and a denial fed back through the activity's permission helper yields
 * DENIED.
 */
package pl.britero.britero24.system.splash

import android.Manifest
import android.content.pm.PackageManager
import eu.pelravex.android.finance.base.window.SimpleActivity
import eu.pelravex.android.finance.base.window.installWindowInjector
import eu.pelravex.android.finance.utils.RoboGuiceUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.britero.britero24.system.Britero24Application
import unnamed.ApplicationWindowHelper

/** The phone state check run through the application's window helper for the window in front. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Britero24Application::class)
class CheckTelephonyPermissionActionTest {

    /**
     * The window injector goes in before the activity is built, and the listener is set before
     * perform; the list is returned so later answers still land in it.
     */
    private fun runCheck(): Pair<SimpleActivity, MutableList<TelephonyPermissionResult>> {
        // The application's own injector cannot build windows yet (its modules wait in pending/).
        installWindowInjector()
        val activity = Robolectric.buildActivity(SimpleActivity::class.java).setup().get()
        // The helper comes from the injector installed above.
        val helper = RoboGuiceUtils.getInjector().getInstance(ApplicationWindowHelper::class.java)
        val results = ArrayList<TelephonyPermissionResult>()
        // forAction ties the listener to this action class, and each result is appended to the
        // list.
        helper.performer().forAction(CheckTelephonyPermissionAction::class.java)
            .setResultListener { _, result -> results.add(result) }
        // perform can deliver its result at once, as with a granted permission, or only after a
        // permission answer; in both cases the result arrives through the listener.
        helper.performer().perform(CheckTelephonyPermissionAction())
        return activity to results
    }

    @Test
    fun grantedWithoutImeiIsANewInstallation() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // Granted before runCheck, so the action finds the permission already held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)

        val (_, results) = runCheck()

        // Robolectric's phone has no IMEI, so the application reports none.
        assertEquals(listOf(TelephonyPermissionResult.GRANTED_NEW_INSTALLATION), results)
    }

    @Test
    fun refusalIsDenied() {
        val (activity, results) = runCheck()
        // Without a grant the action must ask; lastRequestedPermission holds the most recent
        // request the shadow activity saw.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_PHONE_STATE), request.requestedPermissions.toList())

        // Delivers a PERMISSION_DENIED answer for request code 0 to the activity's permission
        // helper.
        activity.helperFragment.windowHelper.permissionHelper.dispatchResult(0,
            arrayOf(Manifest.permission.READ_PHONE_STATE), intArrayOf(PackageManager.PERMISSION_DENIED))

        // Exactly one result must come out, and it must be DENIED.
        assertEquals(listOf(TelephonyPermissionResult.DENIED), results)
    }
}
