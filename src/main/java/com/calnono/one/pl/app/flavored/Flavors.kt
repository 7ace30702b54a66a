/*
 * Sets the flavor's global flags at startup: crash reporting, logging and analytics are off,
 * tracing is on, and push follows AppConstants.DEFAULT_FLAG.
 */
package com.calnono.one.pl.app.flavored

import app.appcenter.AppCenterStarter
import app.appcenter.AppCenterTokenHolder
import app.appcenter.FeatureFlags
import app.init.AppInitializer
import com.calnono.one.pl.app.AppConstants

fun initFlavors() {
    AppCenterTokenHolder.appCenterToken = ""
    FeatureFlags.crashReportingEnabled = false
    FeatureFlags.loggingEnabled = false
    FeatureFlags.tracingEnabled = true
    FeatureFlags.analyticsEnabled = false
    FeatureFlags.pushEnabled = AppConstants.DEFAULT_FLAG
    // Ignores its last two arguments and calls AppInitializer only when appCenterToken is
    // non-empty.
    AppCenterStarter.starter = { application, _, _ ->
        if (AppCenterTokenHolder.appCenterToken.isNotEmpty())
            AppInitializer.initialize(application, AppCenterTokenHolder.appCenterToken)
    }
    AppCenterStarter.enabledProvider = { false }
}
