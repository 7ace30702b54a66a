package com.calnono.one.pl.login.ui.features.remembereduser.lite.bottomsheets

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LiteBiometricsErrorBottomSheetTest {

    @Test
    fun showBottomSheetShowsTheErrorUnderItsClassName() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        shadowOf(context.packageManager).addOrUpdateActivity(ActivityInfo().apply {
            name = FragmentActivity::class.java.name
            packageName = context.packageName
        })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        val sheet = LiteBiometricsErrorBottomSheet().showBottomSheet(activity.supportFragmentManager)
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()

        assertSame(sheet, activity.supportFragmentManager.findFragmentByTag(LiteBiometricsErrorBottomSheet::class.java.canonicalName))
        assertTrue(sheet.dialog!!.isShowing)
    }
}
