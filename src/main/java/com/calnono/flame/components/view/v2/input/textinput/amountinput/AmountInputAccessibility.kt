/*
 * Holds the accessibility settings for the amount input and passes every constructor argument
 * except the minus and plus button descriptions up to TextFieldAccessibility.
 */
package com.calnono.flame.components.view.v2.input.textinput.amountinput

import com.calnono.flame.components.view.v2.input.textinput.TextFieldAccessibility

/**
 * importantForAccessibility is also kept as a public val so FlameAmountInput can read it when
 * rebuilding this object; the two button descriptions are stored only in this subclass.
 */
class AmountInputAccessibility(
    val importantForAccessibility: Boolean? = null,
    fontScaling: Boolean = false,
    labelContentDescription: String? = null,
    iconHelpContentDescription: String? = null,
    removeIconContentDescription: String? = null,
    val buttonMinusContentDescription: String? = null,
    val buttonPlusContentDescription: String? = null,
    symbolLeftContentDescription: String? = null,
    symbolRightContentDescription: String? = null,
    isoTextContentDescription: String? = null,
    textRightHiddenForTalkback: Boolean = false
) : TextFieldAccessibility(
    importantForAccessibility = importantForAccessibility,
    fontScaling = fontScaling,
    labelContentDescription = labelContentDescription,
    iconHelpContentDescription = iconHelpContentDescription,
    removeIconContentDescription = removeIconContentDescription,
    symbolLeftContentDescription = symbolLeftContentDescription,
    symbolRightContentDescription = symbolRightContentDescription,
    isoTextContentDescription = isoTextContentDescription,
    textRightHiddenForTalkback = textRightHiddenForTalkback
)
