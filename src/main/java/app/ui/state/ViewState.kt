/*
 * Three view states, empty, loaded or failed, with no attached data.
 */
package app.ui.state

sealed class ViewState {
    object Empty : ViewState()
    object Loaded : ViewState()
    object Failed : ViewState()
}
