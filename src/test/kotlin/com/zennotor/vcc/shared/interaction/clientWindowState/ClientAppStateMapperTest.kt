package com.zennotor.vcc.shared.interaction.clientWindowState

import com.zennotor.vcc.android.rest.ClientWindowAppState
import com.zennotor.vcc.android.rest.ClientWindowState
import com.zennotor.vcc.android.rest.ClientWindowStateChangeDto
import org.junit.Assert.assertEquals
import org.junit.Test

/** The client window's state message: the app's visibility wins over the window state; a finished app is sent minimized. */
class ClientAppStateMapperTest {

    @Test
    fun visibilityWinsAndAFinishedAppTravelsAsAMinimizedWindow() {
        val mapper = ClientAppStateMapper()
        val dto = ClientWindowStateChangeDto().apply {
            state = ClientWindowState.Minimized
            appState = ClientWindowAppState.Background
        }
        assertEquals(PelvitorAppVisibilityState.Background, mapper.toModel(dto))
        dto.appState = null
        assertEquals(PelvitorAppRunningState.Finished, mapper.toModel(dto))
        assertEquals(ClientWindowState.Minimized, mapper.toDTO(PelvitorAppRunningState.Finished).state)
    }
}
