/*
 * Presentation message carrying the tool mode the editor should show.
 */
package factory.chat

import com.zennotor.vcc.android.feature.interactionView.presentation.PresentationButtonsToolMode

data class Editor(val buttonsToolMode: PresentationButtonsToolMode) : PresentationMessage
