/*
 * Running state, sent to the server as a window state.
 */
package com.zennotor.vcc.shared.interaction.clientWindowState

enum class PelvitorAppRunningState: ClientAppStateModel {
    Resumed,
    Finished,
    NotChanged
}
