package com.calnono.flame.components.view.v2.input.textinput

import androidx.compose.ui.text.input.TextFieldValue
import app.components.icon.IconData

/**
 * Text input field data holder
 *
 * Contains extra information about input field in order
 *
 * @property textValue field to populate to text field, by default is "".
 *
 * @property labelText label of input field
 *
 * @property helperText helper text linked to labelText
 *
 * @property placeholderText placeholder for TextInput
 *
 * @property iconLeft left icon in the field, by default is null
 *
 * @property iconRight right icon into the field, by default is null
 *
 * @property symbolLeft field to write a simple text, by default is null
 *
 * @property symbolRight field to write a simple text, by default is null
 *
 * @property textRight field to write a simple text, by default is null
 *
 * @property maxLines maximum number to show per item
 *
 * @property minLines minimum number to show per item
 */
open class TextFieldState(

    private var textValue: TextFieldValue = TextFieldValue(""),
    open val labelText: String? = null,
    open val helperText: String? = null,
    open val placeholderText: String? = null,
    private var iconLeft: IconData? = null,
    private var iconRight: IconData? = null,
    private var symbolLeft: IconData? = null,
    private var symbolRight: IconData? = null,
    private var textRight: TextData? = null,
    private var maxLines: Int = 1,
    private var minLines: Int = 1,

) {

    /**
     * Label, helper and placeholder texts are open properties; the other fields are private, so a
     * subclass changes them only by overriding these getters. Only the text value, symbols and right text have setters.
     */
    open fun getIconLeft(): IconData? {
        return iconLeft
    }

    open fun getIconRight(): IconData? {
        return iconRight
    }

    /**
     * maxLines and minLines both default to 1, so the field is single-line unless they are
     * changed.
     */
    open fun getMaxLines(): Int {
        return maxLines
    }

    open fun getMinLines(): Int {
        return minLines
    }

    open fun getSymbolLeft(): IconData? {
        return symbolLeft
    }

    open fun getSymbolRight(): IconData? {
        return symbolRight
    }

    open fun getTextRight(): TextData? {
        return textRight
    }

    /**
     * Defaults to an empty TextFieldValue, never null. It holds the selection as well as the text.
     */
    open fun getTextValue(): TextFieldValue {
        return textValue
    }

    open fun setSymbolLeft(symbolLeft: IconData?) {
        this.symbolLeft = symbolLeft
    }

    open fun setSymbolRight(symbolRight: IconData?) {
        this.symbolRight = symbolRight
    }

    open fun setTextRight(textRight: TextData?) {
        this.textRight = textRight
    }

    /**
     * Replaces the whole value, selection included. This is a plain field, not Compose state, so
     * writing it does not by itself cause recomposition.
     */
    open fun setTextValue(textValue: TextFieldValue) {
        this.textValue = textValue
    }
}
