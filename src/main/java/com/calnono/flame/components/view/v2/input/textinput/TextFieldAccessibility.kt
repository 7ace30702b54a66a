package com.calnono.flame.components.view.v2.input.textinput

/**
 * Class for accessibility purposes into [TextInput] component
 *
 * Offers properties as follows:
 *
 * @param importantForAccessibility it can be true, false or null. It is used for setting accessibility
 * preferences on nodes that contain some content
 *
 * @param fontScaling enables font scaling on [TextInput], by default is false
 *
 * @param textFieldContentDescription content description of [TextInput] node
 *
 * @param innerTexFieldContentDescription content description of basicTextField inside [TextInput] node
 *
 * @param labelContentDescription content description of label text inside [TextInput] node
 *
 * @param labelDisabledContentDescription content description of label text inside [TextInput] node in case the TextField is disabled
 *
 * @param helperTextDisabledContentDescription content description of helper text inside [TextInput] node in case the TextField is disabled
 *
 * @param iconHelpContentDescription content description of info icon inside label text
 *
 * @param removeIconContentDescription content description of remove icon inside [TextInput] node
 *
 * @param iconLeftContentDescription content description of left icon inside [TextInput] node
 *
 * @param iconRightContentDescription content description of right icon inside [TextInput] node
 *
 * @param symbolLeftContentDescription content description of left symbol inside [TextInput] node
 *
 * @param symbolRightContentDescription content description of right symbol inside [TextInput] node
 *
 * @param textRightContentDescription content description of right text inside [TextInput] node
 *
 * @param counterContentDescription content description of counter text inside [TextInput] node
 *
 * @param isoTextContentDescription content description of text ISO code into right currency symbol
 *
 * @param textRightHiddenForTalkback it indicates if right text must be hidden for talkback, by default is false
 */
open class TextFieldAccessibility(
    private val importantForAccessibility: Boolean? = null,
    private val fontScaling: Boolean = false,
    private val textFieldContentDescription: String? = null,
    private val innerTexFieldContentDescription: String? = null,
    private val labelContentDescription: String? = null,
    private val iconHelpContentDescription: String? = null,
    private val removeIconContentDescription: String? = null,
    private val iconLeftContentDescription: String? = null,
    private val iconRightContentDescription: String? = null,
    private val symbolLeftContentDescription: String? = null,
    private val symbolRightContentDescription: String? = null,
    private val textRightContentDescription: String? = null,
    private var counterContentDescription: String? = null,
    private val isoTextContentDescription: String? = null,
    private val textRightHiddenForTalkback: Boolean = false,
    private val labelDisabledContentDescription: String? = null,
    private val helperTextDisabledContentDescription: String? = null,
) {

    /**
     * The fields are private, so these open getters are the only way a subclass can supply other
     * values. Null means no description was given.
     */
    open fun getCounterContentDescription(): String? {
        return counterContentDescription
    }

    /**
     * Defaults to false, so the text is not scaled with the system font size unless this is true.
     */
    open fun getFontScaling(): Boolean {
        return fontScaling
    }

    /**
     * Used only while the field is disabled. getLabelDisabledContentDescription covers the label
     * in the same state.
     */
    open fun getHelperTextDisabledContentDescription(): String? {
        return helperTextDisabledContentDescription
    }

    open fun getIconHelpContentDescription(): String? {
        return iconHelpContentDescription
    }

    open fun getIconLeftContentDescription(): String? {
        return iconLeftContentDescription
    }

    open fun getIconRightContentDescription(): String? {
        return iconRightContentDescription
    }

    /**
     * Covers the basic text field inside the component, while getTextFieldContentDescription
     * covers the whole TextInput node.
     */
    open fun getInnerTextFieldContentDescription(): String? {
        return innerTexFieldContentDescription
    }

    /**
     * Covers the ISO code text inside the right currency symbol, not the symbol itself.
     */
    open fun getIsoTextContentDescription(): String? {
        return isoTextContentDescription
    }

    open fun getLabelContentDescription(): String? {
        return labelContentDescription
    }

    /**
     * Disabled-state counterpart of getLabelContentDescription.
     */
    open fun getLabelDisabledContentDescription(): String? {
        return labelDisabledContentDescription
    }

    open fun getRemoveIconContentDescription(): String? {
        return removeIconContentDescription
    }

    open fun getSymbolLeftContentDescription(): String? {
        return symbolLeftContentDescription
    }

    open fun getSymbolRightContentDescription(): String? {
        return symbolRightContentDescription
    }

    open fun getTextFieldContentDescription(): String? {
        return textFieldContentDescription
    }

    open fun getTextRightContentDescription(): String? {
        return textRightContentDescription
    }

    /**
     * Defaults to false. When true, the right text is hidden from TalkBack.
     */
    open fun isTextRightHiddenForTalkback(): Boolean {
        return textRightHiddenForTalkback
    }
}
