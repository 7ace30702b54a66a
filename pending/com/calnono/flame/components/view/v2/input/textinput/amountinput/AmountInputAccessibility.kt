package com.calnono.flame.components.view.v2.input.textinput.amountinput

import com.calnono.flame.components.view.v2.input.textinput.TextFieldAccessibility

/**
 * FlameAmountInput rebuilds this object. It keeps only the label, icon, font-scaling and
 * importance fields, always nulls both symbol descriptions, and derives textRightHiddenForTalkback
 * from the currency type.
 */
class AmountInputAccessibility(
    val importantForAccessibility: Boolean? = null,
    override val fontScaling: Boolean = false,
    override val labelContentDescription: String? = null,
    override val iconHelpContentDescription: String? = null,
    override val removeIconContentDescription: String? = null,
    buttonMinusContentDescription: String? = null,
    buttonPlusContentDescription: String? = null,
    override val symbolLeftContentDescription: String? = null,
    override val symbolRightContentDescription: String? = null,
    override val isoTextContentDescription: String? = null,
    textRightHiddenForTalkback: Boolean = false
) : TextFieldAccessibility(
    buttonMinusContentDescription = buttonMinusContentDescription,
    buttonPlusContentDescription = buttonPlusContentDescription,
    textRightHiddenForTalkback = textRightHiddenForTalkback
)
