package app.recording

import com.zennotor.vcc.android.rest.BraviNoSwitchDTO

/**
 * Selective recording changed its state on the server; data.status is the new state.
 */
data class BraviNoStateEvent(val data: BraviNoSwitchDTO)
