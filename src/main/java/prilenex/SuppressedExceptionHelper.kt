package prilenex

import app.compat.ThrowableSuppressor

/**
 * Helper for managing suppressed exceptions in a compatible way across different SDK versions
 */
public open class SuppressedExceptionHelper : ThrowableSuppressor() {

    /**
     * Reads the Android SDK version by reflection
     */
    private object SdkVersion {
        /**
         * Current SDK version, or null if not determined
         */
        val sdkInt: Int? = try {
            // Read by reflection so this also runs on a plain JVM, where the Android class is
            // absent and the lookup fails.
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null) as? Int
        } catch (ignore: Throwable) {
            // Any failure, or a non-positive value, leaves the SDK version unknown.
            null
        }?.takeIf { it > 0 }
    }

    /**
     * Checks if the current SDK is at least the specified version
     *
     * @param version minimum SDK version
     * @return true if the current SDK is at least [version], or if SDK version is not available
     */
    private fun isAtLeastSdk(version: Int): Boolean {
        // Unknown SDK is treated as new enough.
        val sdk = SdkVersion.sdkInt ?: return true
        return sdk >= version
    }

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        // Throwable.addSuppressed is available on Android from API 19; older versions use the
        // superclass fallback.
        if (isAtLeastSdk(19)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }
}
