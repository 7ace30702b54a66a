/*
 * Turns a dotted version string into one integer, and logs and returns null when it lacks exactly
 * three parts or a part is not a number.
 */
package common.utils

import app.logging4.Logger2 as Logger
import util.extensions.logTag

fun String.toVersionCode(): Int? {
    // Drops everything from the first hyphen onward, so "1.2.3-rc1" becomes "1.2.3" before
    // splitting.
    val parts = "-.*".toRegex().replace(this, "").split(".")
    if (parts.size != 3) {
        Logger.logWarning(logTag(), "version $this is in wrong format. Expected format has 3} parts")
    } else {
        try {
            // For example, 2.15.7 gives 2 * 1000000 + 15 * 1000 + 7 = 2015007.
            return (Integer.parseInt(parts[0]) * 1000000)
                .plus(Integer.parseInt(parts[1]) * 1000)
                .plus(Integer.parseInt(parts[2]))
        } catch (exception: NumberFormatException) {
            Logger.logError(logTag(), "exception when calculating version number", exception)
        }
    }
    return null
}
