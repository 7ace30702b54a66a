package com.zennotor.vcc.android.helpers

import android.content.Context
import android.graphics.Typeface
import timber.log.Timber

/**
 * Typefaces loaded from the app's assets, each path loaded once and kept for the process.
 */
object Typefaces {
    private val cache = HashMap<String, Typeface>()

    /**
     * The typeface at assetPath; when the asset cannot be loaded, Typeface.DEFAULT (not cached, so
     * a later call tries again).
     */
    @JvmStatic
    fun get(context: Context, assetPath: String): Typeface {
        synchronized(cache) {
            cache[assetPath]?.let { return it }
            return try {
                Typeface.createFromAsset(context.assets, assetPath).also { cache[assetPath] = it }
            } catch (e: RuntimeException) {
                Timber.e(e, "Could not load typeface %s", assetPath)
                Typeface.DEFAULT
            }
        }
    }
}
