/*
 * Holds a mutable list of alert buttons that starts empty and is filled directly by callers.
 */
package alert

class ButtonList {
    val buttons = mutableListOf<AlertButton>()
}
