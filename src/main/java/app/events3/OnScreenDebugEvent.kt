package app.events3

import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.GeneralScreenDebugInfo

/**
 * Class that wraps the [generalScreenDebugInfo] to be displayed on screen.
 */

data class OnScreenDebugEvent(val generalScreenDebugInfo: GeneralScreenDebugInfo?)
