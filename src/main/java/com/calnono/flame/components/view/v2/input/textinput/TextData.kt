package com.calnono.flame.components.view.v2.input.textinput

/**
 * Data class for text input text component (right text)
 *
 * @param textValue value of text (not need to be unformatted)
 *
 * @param testTag a string to help in end-to-end tests. It doesnot affect the UI or the behavior of the node.
 */
data class TextData(
    val textValue: String,
    val testTag: String,
)
