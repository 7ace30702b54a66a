package com.calnono.flame.components.view.v2.dropdown

import androidx.compose.ui.text.input.TextFieldValue

/**
 * What a dropdown shows: the selected value, the label above it, the placeholder shown while the
 * value is empty, the helper/error/success texts under it and an optional leading symbol.
 * You can instance a [DropdownData] using its [DropdownDataBuilder].
 */
interface DropdownData {
    val textValue: TextFieldValue
    val labelText: String?
    val placeholderText: String?
    val helperText: String?
    val errorText: String?
    val successText: String?
    val leadingIcon: FlameDropdownIconData?
}

private data class DropdownDataValue(
    override val textValue: TextFieldValue,
    override val labelText: String?,
    override val placeholderText: String?,
    override val helperText: String?,
    override val errorText: String?,
    override val successText: String?,
    override val leadingIcon: FlameDropdownIconData?
) : DropdownData

/** Builds a [DropdownData]; every setter returns the builder, so calls can be chained. */
class DropdownDataBuilder(source: DropdownData? = null) {

    private var textValue: TextFieldValue = source?.textValue ?: TextFieldValue()
    private var labelText: String? = source?.labelText
    private var placeholderText: String? = source?.placeholderText
    private var helperText: String? = source?.helperText
    private var errorText: String? = source?.errorText
    private var successText: String? = source?.successText
    private var leadingIcon: FlameDropdownIconData? = source?.leadingIcon

    fun setTextValue(text: TextFieldValue) = apply { textValue = text }

    fun setLabelText(text: String?) = apply { labelText = text }

    fun setPlaceholderText(text: String?) = apply { placeholderText = text }

    fun setHelperText(text: String?) = apply { helperText = text }

    fun setSymbolLeft(icon: FlameDropdownIconData?) = apply { leadingIcon = icon }

    fun build(): DropdownData = DropdownDataValue(
        textValue = textValue,
        labelText = labelText,
        placeholderText = placeholderText,
        helperText = helperText,
        errorText = errorText,
        successText = successText,
        leadingIcon = leadingIcon
    )
}
