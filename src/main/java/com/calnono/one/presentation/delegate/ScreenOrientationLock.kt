package com.calnono.one.presentation.delegate

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Build
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
/**
 * A screen orientation lock.
 */
interface ScreenOrientationLock {

    /**
     * Locks the portrait orientation.
     *
     * @param activity Current activity.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    fun lockPortraitOrientation(activity: Activity) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Hides the overlay windows.
     *
     * @param activity Current activity.
     */
    fun hideOverlayWindows(activity: Activity) {
        // setHideOverlayWindows exists only from API 31 (S). On older versions this does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            activity.window.setHideOverlayWindows(true)
        }
    }

    /**
     * Implements [ScreenOrientationLock].
     */
    @AppScope
    @ContributesBinding(AppScope::class)
    class ScreenOrientationLockImpl : ScreenOrientationLock
}
