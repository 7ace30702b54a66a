package com.zennotor.vcc.shared.media.screen

/**
 * Drawing tool chosen on the shared screen; None draws nothing.
 */
enum class ToolMode {
    None, Eraser, Highlighter, Arrow
}
