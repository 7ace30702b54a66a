package app.recording

import com.zennotor.vcc.android.rest.BraviNoSwitchDTO

/**
 * The consultant asks to start or stop selective recording; data.status says which.
 */
data class BraviNoSwitchEvent(val data: BraviNoSwitchDTO)
