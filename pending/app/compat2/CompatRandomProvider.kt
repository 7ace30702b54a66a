package app.compat2

import app.random.PlatformRandom
import kotlin.random.Random
import prilenex.SuppressedExceptionHelper

open class CompatRandomProvider : SuppressedExceptionHelper() {

    /**
     * Holds the device SDK version, read reflectively from Build.VERSION.SDK_INT.
     */
    private object SdkIntHolder {
        /**
         * The device SDK version, or null when it cannot be read or is not positive.
         */
        val sdkInt: Int? = try {
            // Read by reflection so the class also loads off Android, where the lookup throws and
            // sdkInt stays null.
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null) as? Int
        } catch (e: Throwable) {
            null
        }?.takeIf { it > 0 }
    }

    // An unknown SDK version counts as new enough.
    private fun isAtLeastSdk(sdk: Int): Boolean {
        // An unknown SDK version counts as new enough, so the platform-backed random is used then
        // too; only a known version below 34 falls back to the superclass.
        return SdkIntHolder.sdkInt?.let { it >= sdk } ?: true
    }

    override fun createRandom(): Random {
        return if (isAtLeastSdk(34)) {
            PlatformRandom()
        } else {
            super.createRandom()
        }
    }

}
