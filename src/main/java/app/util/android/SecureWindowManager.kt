package app.util.android

import android.app.Activity
import android.view.WindowManager

/**
 * Manages the secure screen functionality for the application.
 * This ensures the screen remains secure for release builds.
 */
class SecureWindowManager(buildType: String) {
    /**
     * Only the exact build type "release" counts. Any other name leaves the window flags
     * untouched.
     */
    private val isRelease: Boolean = buildType == "release"

    /**
     * Enables the secure screen for the given activity, preventing screenshots and screen recordings.
     */
    fun enableSecureScreen(activity: Activity) {
        if (isRelease) {
            // FLAG_SECURE blocks screenshots and screen recording of this window's contents.
            activity.window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
    }

    /**
     * Disables the secure screen for the given activity, allowing screenshots and screen recordings.
     */
    fun disableSecureScreen(activity: Activity) {
        if (isRelease) {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    companion object
}
