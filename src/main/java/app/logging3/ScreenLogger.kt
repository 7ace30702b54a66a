/*
 * Contract for per-screen logging of screen-loaded, interrupt, validation-error and
 * navigation-context events, with clear to finish them.
 */
package app.logging3

interface ScreenLogger {
    fun clear()
    fun logScreenLoaded(screenLoadedMessage: String)
    fun logInterrupt(processName: String)
    fun logValidationError(validationMessage: String)
    fun setNavigationContext(navigationContextMessage: String)
}
