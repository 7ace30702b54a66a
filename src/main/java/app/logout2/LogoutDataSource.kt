/*
 * Clears local state at logout and then records why the session ended. Clearing flushes tracking,
 * deletes the cache-directory files and clears CacheStore. It also exposes the logout offers read
 * from app config.
 */
package app.logout2

import android.content.Context
import app.cache2.CacheStore
import app.config.NodeLookup
import app.logoutreason.LogoutReasonCache
import com.calnono.one.domain.model.logout.LogoutReason
import tracking.CompositeTracker
import injection.config.AppScope
import java.io.File

@AppScope
class LogoutDataSource(
    private val dataRepository: CacheStore,
    private val appConfigRepository: NodeLookup,
    private val metricsRepository: CompositeTracker,
    private val context: Context,
    private val logoutReasonDataSource: LogoutReasonCache,
) {
    fun logout(logoutReason: LogoutReason) {
        clearData()
        // Written after clearData, so none of the clearing steps can remove the saved reason.
        logoutReasonDataSource.save(logoutReason)
    }

    fun clearData() {
        metricsRepository.flush()
        clearCacheExcept(context, "com.dorrebex.vas")
        dataRepository.clear()
    }

    val logoutOffers: List<String>
        get() = appConfigRepository.getNodes(
            "logoutOffersRandom",
            String::class.java,
        )

    private fun clearCacheExcept(context: Context, keepDirName: String) {
        // listFiles returns null if the directory cannot be listed, and then nothing is deleted;
        // only top-level names are compared with keepDirName.
        context.cacheDir.listFiles()?.forEach { file ->
            if (file.name != keepDirName) {
                deleteRecursively(file)
            }
        }
    }

    private fun deleteRecursively(file: File) {
        // Children go first because File.delete fails on a non-empty directory; its result is not
        // checked, so an entry that cannot be deleted stays without any error.
        if (file.isDirectory) {
            file.listFiles()?.forEach { deleteRecursively(it) }
        }
        file.delete()
    }
}
