/*
 * Holds the start routine and the enabled check as assignable functions, and both must be set
 * before start or isEnabled is called, or Kotlin throws UninitializedPropertyAccessException.
 */
package app.appcenter

import android.app.Application

object AppCenterStarter {
    lateinit var starter: (Application, String, Boolean) -> Unit
    lateinit var enabledProvider: () -> Boolean

    @JvmStatic
    fun start(application: Application, appCenterToken: String, debug: Boolean) {
        starter.invoke(application, appCenterToken, debug)
    }

    @JvmStatic
    fun isEnabled(): Boolean = enabledProvider.invoke()
}
