package startup.prompts

import permission.PermissionChecker
import app.user.session.UserSessionStore

class NotificationDialogCheckerFactory constructor(
    private val userPrefsLocalDataSource: L20.a_2<UserSessionStore>,
    private val permissionsManager: L20.a_2<PermissionChecker>
) : aW.e_2<NotificationDialogChecker> {

    /**
     * Reads both dependencies through their holders and builds a new checker on every call.
     */
    override fun get(): NotificationDialogChecker {
        return provideChecker(userPrefsLocalDataSource.get(), permissionsManager.get())
    }

    companion object {
        @JvmStatic
        fun createChecker(
            userPrefsLocalDataSource: L20.a_2<UserSessionStore>,
            permissionsManager: L20.a_2<PermissionChecker>
        ): NotificationDialogCheckerFactory {
            return NotificationDialogCheckerFactory(userPrefsLocalDataSource, permissionsManager)
        }

        /**
         * Builds the checker directly from ready instances. The parameter order matches the
         * checker constructor.
         */
        @JvmStatic
        fun provideChecker(
            userPrefsLocalDataSource: UserSessionStore,
            permissionsManager: PermissionChecker
        ): NotificationDialogChecker {
            return NotificationDialogChecker(userPrefsLocalDataSource, permissionsManager)
        }
    }
}
