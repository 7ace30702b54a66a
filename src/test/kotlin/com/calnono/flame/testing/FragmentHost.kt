package com.calnono.flame.testing

import android.content.Context
import android.content.pm.ActivityInfo
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf

/** The app manifest declares no plain FragmentActivity: registers it with Robolectric's package manager. */
fun registerFragmentActivity() {
    val context = ApplicationProvider.getApplicationContext<Context>()
    shadowOf(context.packageManager).addOrUpdateActivity(ActivityInfo().apply {
        name = FragmentActivity::class.java.name
        packageName = context.packageName
    })
}
