/*
 * Checks with Robolectric that showBottomSheet, called on a fragment attached to a real activity,
 * nests the sheet in that fragment's child manager. The given fragment class goes into the sheet's
 * own child manager, and its arguments and cancelability are passed through.
 */
package com.calnono.one.components.extension

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.calnono.one.components.view.bottomsheet.OneBottomSheetFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * showBottomSheet opens a OneBottomSheetFragment on the caller's child manager that hosts an instance
 * of the given fragment class with the given arguments; a sheet shown as not cancelable cannot be
 * cancelled.
 */
@RunWith(RobolectricTestRunner::class)
class ShowBottomSheetTest {

    class InnerFragment : Fragment()

    /**
     * Builds and resumes a FragmentActivity and attaches a bare fragment with commitNow, so the
     * host is already added and has a usable child fragment manager when the sheet is shown.
     */
    private fun host(): Fragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = Fragment()
        activity.supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        return host
    }

    @Test
    fun theSheetHostsTheGivenFragmentWithItsArguments() {
        val host = host()

        host.showBottomSheet(
            InnerFragment::class.java,
            isCancelable = false,
            fragmentArgs = android.os.Bundle().apply { putString("key", "value") }
        )
        // Draining the main looper runs any transactions posted by showBottomSheet before the
        // child managers are read.
        shadowOf(Looper.getMainLooper()).idle()

        // single() also asserts that exactly one fragment, the sheet, was added under the host,
        // and likewise one under the sheet.
        val sheet = host.childFragmentManager.fragments.single() as OneBottomSheetFragment<*>
        val inner = sheet.childFragmentManager.fragments.single()
        assertTrue(inner is InnerFragment)
        assertEquals("value", inner.requireArguments().getString("key"))
        assertFalse(sheet.isCancelable)
    }
}
