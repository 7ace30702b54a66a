/*
 * Shows the login error sheet through showSheet in a Robolectric FragmentActivity, then checks
 * that the same fragment is found under its canonical class name and that its dialog is showing.
 */
package com.calnono.one.pl.login.ui.features.remembereduser.lite.bottomsheets

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.calnono.flame.testing.registerFragmentActivity
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LiteLoginErrorBottomSheetTest {

    @Test
    fun showSheetShowsTheErrorUnderItsClassName() {
        registerFragmentActivity()
        // setup() takes the activity through its lifecycle so that it can host fragments.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        val sheet = LiteLoginErrorBottomSheet().showSheet(activity.supportFragmentManager)
        // Runs pending fragment transactions now; the idle then drains queued main-thread work.
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()

        assertSame(sheet, activity.supportFragmentManager.findFragmentByTag(LiteLoginErrorBottomSheet::class.java.canonicalName))
        assertTrue(sheet.dialog!!.isShowing)
    }
}
