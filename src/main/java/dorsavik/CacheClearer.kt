/*
 * On session reload, wipes the app's cache directory and then empties the CacheStore.
 */
package dorsavik

import android.content.Context
import app.cache2.CacheStore
import io.util.clearDirectory
import com.squareup.anvil.annotations.ContributesBinding
import session.reload.SessionReloadListener

/**
 * Anvil binds this class in app scope as the SessionReloadListener it implements.
 */
@ContributesBinding(injection.config.AppScope::class)
class CacheClearer(
    private val context: Context,
    private val dataRepository: CacheStore
) : SessionReloadListener {

    /**
     * Files on disk go first, so if clearDirectory throws, the store is left uncleared.
     */
    override fun run() {
        context.cacheDir.clearDirectory()
        dataRepository.clear()
    }
}
