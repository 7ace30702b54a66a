package com.zennotor.vcc.android.feature.interactionView.presentation

/**
 * PelvitorPresentationInteractor starts in Cursor until buttonsToolMode is reassigned.
 */
internal enum class PresentationButtonsToolMode {
    Cursor, Eraser, Highlighter, Arrow
}
