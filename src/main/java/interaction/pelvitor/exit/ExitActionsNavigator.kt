package interaction.pelvitor.exit

/**
 * What the screens ask for when the user leaves a step of the consultation; the implementation
 * decides, from the session mode and interaction state, which exit action runs.
 */
interface ExitActionsNavigator {
    fun onExitPressed()
    fun onBackPressed()
    fun onDisconnectPressed()
    fun onExitErrorScreen()
    fun onCloseSummary()
    fun onSessionExpired()
    fun onForceSessionExpired()
    fun minimizeScreenSharing()
    fun terminatePelvitor()
}
