/*
 * Reads the system's memory figures through ActivityManager and reports them in megabytes as a
 * MemoryInfoSource. Every public call queries the system afresh through getMemoryInfo, which logs
 * any exception and yields null, so the figures fall back to -1.
 */
package app.memory

import android.app.ActivityManager
import android.content.Context
import timber.log.Timber

class MemoryInfoProvider(private val context: Context) : MemoryInfoSource {

    private fun getMemoryInfo(): ActivityManager.MemoryInfo? {
        return try {
            val memoryInfo = ActivityManager.MemoryInfo()
            val activityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activityManager.getMemoryInfo(memoryInfo)
            memoryInfo
        } catch (e: Exception) {
            Timber.e(e, "getMemoryInfo error")
            null
        }
    }

    // Values are in megabytes, -1 when the memory info is unavailable
    override fun getAvailableMemory(): Long {
        // 1048576 is 1024 × 1024, so 3221225472 available bytes become 3072.
        return getMemoryInfo()?.let { it.availMem / 1048576L } ?: -1L
    }

    override fun getAvailableMemoryPercent(): Long {
        // Integer division on the megabyte values: 1536 free of 3840 total gives 153600 / 3840 =
        // 40.
        return 100 * getAvailableMemory() / getTotalMemory()
    }

    override fun getTotalMemory(): Long {
        return getMemoryInfo()?.let { it.totalMem / 1048576L } ?: -1L
    }
}
