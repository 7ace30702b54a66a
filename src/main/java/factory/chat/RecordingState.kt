/*
 * Presentation message wrapping a recording state, compared by value as a data class.
 */
package factory.chat

import com.zennotor.vcc.android.feature.bravino.BraviNoState

data class RecordingState(val state: BraviNoState) : PresentationMessage
