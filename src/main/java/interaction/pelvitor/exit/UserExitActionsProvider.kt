package interaction.pelvitor.exit

/**
 * What the exit presenter can do when the user leaves a screen or the session ends: close or
 * minimize Pelvitor, go back to a screen, or ask the user first. BaseExitActionsProvider
 * implements the common actions; MinimizableExitActionsProvider adds the minimizable ones.
 */
interface UserExitActionsProvider {
    fun terminatePelvitor()
    fun screenSharingMinimize()
    fun exitSummary()
    fun exitInitialization()
    fun exitSessionExpired()
    fun exitError()
    fun openInteractionView()
    fun askForDisconnect()
    fun openPreviousScreen()
    fun disconnectAndClose()
    fun askForCancelMessageSending()
    fun minimizableExit()
    fun askForReturnToBankingDecision()
    fun closeAndNotifyExternalApp()
}
