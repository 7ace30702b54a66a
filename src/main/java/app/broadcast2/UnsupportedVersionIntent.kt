package app.broadcast2

import android.content.Intent

/**
 * Broadcast intent announcing that the app version is no longer supported
 */
internal class UnsupportedVersionIntent: Intent() {
    init {
        // Receivers match on this exact action string, so changing it silently stops delivery.
        action = "com.pelvitor.broadcast.unsupported_version"
    }

    companion object
}
