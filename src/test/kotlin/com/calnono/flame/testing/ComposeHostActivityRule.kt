package com.calnono.flame.testing

import android.content.ComponentName
import android.content.Context
import android.content.pm.ActivityInfo
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/**
 * The app manifest declares no ComponentActivity, which createComposeRule launches; this rule
 * (ordered before the compose rule) registers it with Robolectric's package manager.
 */
class ComposeHostActivityRule : ExternalResource() {
    override fun before() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val info = ActivityInfo().apply {
            name = ComponentActivity::class.java.name
            packageName = context.packageName
        }
        shadowOf(context.packageManager).addOrUpdateActivity(info)
        shadowOf(context.packageManager).addIntentFilterForActivity(
            ComponentName(context.packageName, ComponentActivity::class.java.name),
            android.content.IntentFilter(android.content.Intent.ACTION_MAIN).apply {
                addCategory(android.content.Intent.CATEGORY_LAUNCHER)
            },
        )
    }
}
