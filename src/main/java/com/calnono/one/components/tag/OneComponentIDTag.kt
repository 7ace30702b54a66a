/*
 * Holds fixed string tags for the parts of UI components, with one nested enum per component and
 * each constant's tag in screenTag. The outer enum has only UNDERLINE, whose tag is a single
 * underscore. The nested enums are separate types, so OneComponentIDTag.values() returns UNDERLINE
 * alone. Each group is reached by its own path, such as
 * OneComponentIDTag.INPUT_AMOUNT.FIELD.screenTag. No lookup from a string back to a constant
 * exists, so callers read screenTag directly.
 */
package com.calnono.one.components.tag

/**
 * Store al the UI component Tag IDs.
 *
 * @property screenTag The name of the component used to create the location of the
 * tag.
 */
enum class OneComponentIDTag(val screenTag: String) {
    UNDERLINE("_");

    /**
     * Unlike the other groups, these tags are bare words without a component-name prefix.
     */
    enum class BOTTOM_SHEET(val screenTag: String) {
        LEFT("left"),
        RIGHT("right")
    }

    /**
     * Each nested enum declares its own screenTag property, which is not tied to the outer enum's
     * property of the same name.
     */
    enum class INPUT_SELECT(val screenTag: String) {
        TEXT("oneInputSelectText"),
        RIGHT_ICN("oneInputSelectRightIcn"),
        ALERT_ICN("oneInputSelectAlertIcn"),
        ALERT_TEXT("oneInputSelectAlertText")
    }

    enum class INPUT_ACTION_VIEW(val screenTag: String) {
        TITLE("oneActionTextField"),
        ICN("oneIcnArrowNoRoundedDown")
    }

    enum class INPUT_AMOUNT(val screenTag: String) {
        FIELD("oneInputAmountTextField"),
        LABEL_RIGHT("oneInputAmountLabelRight"),
        LABEL_LEFT("oneInputAmountLabelLeft"),
        ICON_RIGHT("oneInputAmountIconRight"),
        ALERT("oneInputAmountAlertIcn"),
        ERROR("oneInputAmountError")
    }

    enum class INPUT_DATE(val screenTag: String) {
        TEXT_FIELD("oneInputDateTextField"),
        ICN("oneInputDateIcn")
    }

    enum class INPUT_REGULAR(val screenTag: String) {
        FIELD("oneInputRegularTextField"),
        CLEAR("oneInputRegularClearIcn"),
        ICN_SEARCH("oneInputRegularSearchIcn"),
        ALERT("oneInputRegularAlert"),
        ERROR("oneInputRegularError")
    }

    enum class IBAN(val screenTag: String) {
        ICN("oneInputIbanIcn"),
        PREFIX("oneInputIbanPrefix"),
        TEXT_FIELD("oneInputIbanTextField"),
        CLEAR("oneInputIbanClear"),
        VALIDATION_ICN("oneInputIbanValidationIcn"),
        VALIDATION_TEXT("oneInputIbanValidationText")
    }

    /**
     * TEXT carries the tag oneLabelInfo, so the constant name and its string differ, and anything
     * that matches tags must use the string.
     */
    enum class LABEL(val screenTag: String) {
        TITLE("oneLabelTitle"),
        TEXT("oneLabelInfo"),
        ICN("oneLabelIcn")
    }

    enum class ONE_CHECKBOX(val screenTag: String) {
        CHECKBOX("oneCheckboxCheckbox"),
        TITLE("oneCheckboxTitle"),
        TEXT("oneCheckboxText")
    }

    enum class ONE_ALERT_VIEW(val screenTag: String) {
        TITLE("oneAlertViewTitle"),
        ICN("oneAlertViewIcn"),
        MESSAGE("oneAlertViewMessage"),
        LINK("oneAlertViewLink")
    }

    enum class ONE_LINK_VIEW(val screenTag: String) {
        LABEL("oneLinkViewLabel")
    }

    enum class ONE_PRODUCT_INFO_CARD(val screenTag: String) {
        CARD_TITLE_LABEL("oneProductInfoCardTitleLabel"),
        CARD_SUBTITLE_LABEL("oneProductInfoCardSubtitleLabel"),
        CARD_ICON("oneProductInfoCardIconLabel"),
        CARD_INFO_VALUE("oneProductInfoCardInfoValue"),
        CARD_INFO_LABEL("oneProductInfoCardInfoLabel"),
        CARD_BUTTON("oneProductInfoCardButton"),
        CARD_EXTENDED_INFO("oneProductInfoCardExtendedInfo")
    }

    /**
     * This group repeats the info card's constants except CARD_EXTENDED_INFO, and its tags use a
     * different prefix, so the two cards' tag strings never collide.
     */
    enum class ONE_PRODUCT_SELECTION_CARD(val screenTag: String) {
        CARD_TITLE_LABEL("oneProductSelectionCardTitleLabel"),
        CARD_SUBTITLE_LABEL("oneProductSelectionCardSubtitleLabel"),
        CARD_ICON("oneProductSelectionCardIconLabel"),
        CARD_INFO_VALUE("oneProductSelectionCardInfoValue"),
        CARD_INFO_LABEL("oneProductSelectionCardInfoLabel"),
        CARD_BUTTON("oneProductSelectionCardButton")
    }

    enum class ONE_SMALL_SELECTOR_LIST(val screenTag: String) {
        LABEL("oneSmallSelectorListLabel"),
        HELPER_TEXT("oneSmallSelectorListHelperText"),
        ICON("oneSmallSelectorListIcon"),
        CHECK("oneSmallSelectorListCheck")
    }
}
