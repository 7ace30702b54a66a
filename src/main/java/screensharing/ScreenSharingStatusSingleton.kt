/*
 * A memberless singleton object with one process-wide instance and no state.
 */
package screensharing

object ScreenSharingStatusSingleton
