/*
 * Converts between the server's window-state transfer object and the app's two state enums. Window
 * state maps to the running state (minimized to finished, maximized to resumed), and app state
 * maps to visibility. In each direction only one of the two transfer fields is filled or read.
 */
package com.zennotor.vcc.shared.interaction.clientWindowState

import com.zennotor.vcc.android.rest.ClientWindowAppState
import com.zennotor.vcc.android.rest.ClientWindowState
import com.zennotor.vcc.android.rest.ClientWindowStateChangeDto

class ClientAppStateMapper {

    /**
     * When both fields are set, appState wins and the window state is ignored. A transfer object
     * with neither field set yields null, which callers must handle.
     */
    fun toModel(dto: ClientWindowStateChangeDto): ClientAppStateModel? {
        return when {
            dto.appState != null -> toModel(dto.appState)
            dto.state != null -> toModel(dto.state)
            else -> null
        }
    }

    private fun toModel(state: ClientWindowState): PelvitorAppRunningState {
        return when (state) {
            ClientWindowState.Minimized -> PelvitorAppRunningState.Finished
            ClientWindowState.Maximized -> PelvitorAppRunningState.Resumed
            ClientWindowState.NotChanged -> PelvitorAppRunningState.NotChanged
        }
    }

    private fun toModel(state: ClientWindowAppState): PelvitorAppVisibilityState {
        return when (state) {
            ClientWindowAppState.Foreground -> PelvitorAppVisibilityState.Foreground
            ClientWindowAppState.Background -> PelvitorAppVisibilityState.Background
            ClientWindowAppState.NotChanged -> PelvitorAppVisibilityState.NotChanged
        }
    }

    fun toDTO(model: ClientAppStateModel): ClientWindowStateChangeDto {
        // The fresh object gets exactly one field set, chosen by the model's enum type; a model of
        // any other ClientAppStateModel type leaves both fields unset.
        return ClientWindowStateChangeDto().also {dto ->
            when (model) {
                is PelvitorAppVisibilityState -> {
                    dto.appState = when (model) {
                        PelvitorAppVisibilityState.Foreground -> ClientWindowAppState.Foreground
                        PelvitorAppVisibilityState.Background -> ClientWindowAppState.Background
                        PelvitorAppVisibilityState.NotChanged -> ClientWindowAppState.NotChanged
                    }
                }
                is PelvitorAppRunningState -> {
                    dto.state = when (model) {
                        PelvitorAppRunningState.Resumed -> ClientWindowState.Maximized
                        PelvitorAppRunningState.Finished -> ClientWindowState.Minimized
                        PelvitorAppRunningState.NotChanged -> ClientWindowState.NotChanged
                    }
                }
            }
        }
    }
}
