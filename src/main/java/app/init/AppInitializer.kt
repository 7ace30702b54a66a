/*
 * Exposes a static entry point that takes the application and an optional token.
 */
package app.init

import android.app.Application

object AppInitializer {

    @JvmStatic
    fun initialize(application: Application, token: String?) {
    }
}
