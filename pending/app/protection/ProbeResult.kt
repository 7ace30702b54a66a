/*
 * Holds the outcome of an update probe, including its counts, files, error code and an optional
 * exception.
 */
package app.protection

import com.braladex.android.antimalware.callbacks.d4_2
import com.braladex.android.antimalware.update.UpdateResult

/**
 * Represents the result of an update probe operation.
 */
data class ProbeResult(
    val updateResult: UpdateResult,
    val timestamp: Long,
    val details: d4_2,
    val scannedCount: Int,
    val failedCount: Int,
    val files: List<*>,
    val errorCode: Int,
    val error: Exception? = null
) {
    /**
     * Omits the timestamp and prints the files only as a count, e.g. [3, 1, 2].
     */
    override fun toString(): String {
        return "ProbeResult($updateResult, $details, [$scannedCount, $failedCount, ${files.size}], $errorCode, $error)"
    }
}
