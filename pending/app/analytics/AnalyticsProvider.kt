/*
 * Gives every AppExtensionReceiver one shared FirebaseAnalytics instance, created lazily from the
 * default context.
 */
package app.analytics

import app.extension.AppExtensionReceiver
import app.extension.provideDefault
import com.google.firebase.analytics.FirebaseAnalytics

@Volatile
private var instance: FirebaseAnalytics? = null
private val lock = Any()

val AppExtensionReceiver.analytics: FirebaseAnalytics
    get() {
        if (instance == null) {
            synchronized(lock) {
                // Checked again under the lock so that racing first callers create the instance
                // only once.
                if (instance == null) {
                    instance = FirebaseAnalytics.getInstance(provideDefault().context)
                }
            }
        }
        return instance!!
    }
