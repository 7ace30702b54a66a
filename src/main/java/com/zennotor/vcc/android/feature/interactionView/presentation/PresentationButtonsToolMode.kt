package com.zennotor.vcc.android.feature.interactionView.presentation

/**
 * PelvitorPresentationInteractor starts in Cursor until buttonsToolMode is reassigned.
 */
enum class PresentationButtonsToolMode {
    Cursor, Eraser, Highlighter, Arrow
}
