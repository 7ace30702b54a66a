package startup.prompts

import app.user.session.UserSessionStore

class LocationDialogCheckerFactory constructor(
    private val userPrefsLocalDataSource: L20.a_2<UserSessionStore>
) : aW.e_2<LocationDialogChecker> {

    /**
     * Reads the store through its holder and builds a new checker on every call.
     */
    override fun get(): LocationDialogChecker {
        return provideChecker(userPrefsLocalDataSource.get())
    }

    companion object {
        @JvmStatic
        fun createChecker(
            userPrefsLocalDataSource: L20.a_2<UserSessionStore>
        ): LocationDialogCheckerFactory {
            return LocationDialogCheckerFactory(userPrefsLocalDataSource)
        }

        /**
         * Builds the checker directly from a ready store, without the holder.
         */
        @JvmStatic
        fun provideChecker(userPrefsLocalDataSource: UserSessionStore): LocationDialogChecker {
            return LocationDialogChecker(userPrefsLocalDataSource)
        }
    }
}
