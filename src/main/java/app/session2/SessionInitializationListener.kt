package app.session2

/**
 * Listener for session initialization progress changes.
 */
interface SessionInitializationListener {

    /**
     * Fired once session initialization has finished.
     */
    fun onSessionInitializationFinished() {}

    /**
     * Fired when session initialization starts.
     */
    fun onSessionInitializationStarted()

    /**
     * Fired when interaction initialization starts.
     */
    fun onInteractionInitializationStarted()

    /**
     * Fired when technical verification starts.
     */
    fun onTechnicalVerificationStarted()

    /**
     * Optional hook; does nothing by default.
     */
    fun setUp() {
    }
}
