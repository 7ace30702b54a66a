/*
 * Dagger factory for LocationDialogChecker. get pulls the session store from its provider and
 * constructs a new checker on each call. The static helpers build the factory or a checker
 * directly.
 */
package startup.prompts

import app.user.session.UserSessionStore

class LocationDialogCheckerFactory constructor(
    private val userPrefsLocalDataSource: javax.inject.Provider<UserSessionStore>
) : dagger.internal.Factory<LocationDialogChecker> {

    override fun get(): LocationDialogChecker {
        return provideChecker(userPrefsLocalDataSource.get())
    }

    companion object {
        @JvmStatic
        fun createChecker(
            userPrefsLocalDataSource: javax.inject.Provider<UserSessionStore>
        ): LocationDialogCheckerFactory {
            return LocationDialogCheckerFactory(userPrefsLocalDataSource)
        }

        @JvmStatic
        fun provideChecker(userPrefsLocalDataSource: UserSessionStore): LocationDialogChecker {
            return LocationDialogChecker(userPrefsLocalDataSource)
        }
    }
}
