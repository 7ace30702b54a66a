package userprefs

/**
 * The session's writes to the user preferences when a login completes: whether the global
 * position tutorial is to be shown, and the reset of the global position onboarding.
 */
interface UserPrefsRepository {
    fun setShowPgTutorial(show: Boolean)

    fun resetOnboarding()
}
