/*
 * Dagger factory for NotificationDialogChecker that holds providers for the session store and the
 * permission checker. createChecker wraps given providers in a factory. provideChecker builds a
 * checker from instances that are already resolved.
 */
package startup.prompts

import permission.PermissionChecker
import app.user.session.UserSessionStore

class NotificationDialogCheckerFactory constructor(
    private val userPrefsLocalDataSource: javax.inject.Provider<UserSessionStore>,
    private val permissionsManager: javax.inject.Provider<PermissionChecker>
) : dagger.internal.Factory<NotificationDialogChecker> {

    override fun get(): NotificationDialogChecker {
        // Both providers are resolved on every get, and a fresh checker is built each time from
        // whatever instances they currently supply.
        return provideChecker(userPrefsLocalDataSource.get(), permissionsManager.get())
    }

    companion object {
        @JvmStatic
        fun createChecker(
            userPrefsLocalDataSource: javax.inject.Provider<UserSessionStore>,
            permissionsManager: javax.inject.Provider<PermissionChecker>
        ): NotificationDialogCheckerFactory {
            return NotificationDialogCheckerFactory(userPrefsLocalDataSource, permissionsManager)
        }

        @JvmStatic
        fun provideChecker(
            userPrefsLocalDataSource: UserSessionStore,
            permissionsManager: PermissionChecker
        ): NotificationDialogChecker {
            return NotificationDialogChecker(userPrefsLocalDataSource, permissionsManager)
        }
    }
}
