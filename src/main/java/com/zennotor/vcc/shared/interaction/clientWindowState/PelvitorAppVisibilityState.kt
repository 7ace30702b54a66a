/*
 * Visibility state, sent to the server as an app state.
 */
package com.zennotor.vcc.shared.interaction.clientWindowState

enum class PelvitorAppVisibilityState: ClientAppStateModel {
    Foreground,
    Background,
    NotChanged
}
