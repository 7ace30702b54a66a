/*
 * A sealed hierarchy of singleton objects naming UI element keys, grouped by screen area. Each
 * nested sealed group takes its string keys as constructor arguments, and each object fixes them
 * once. An object is therefore both the holder of its keys and a type that a when expression can
 * match exhaustively within its group. ViewTag itself declares no key, so callers read keys
 * through a group's properties such as tag, labelTag or iconTag.
 */
package app.cards.tags

sealed class ViewTag {
    /**
     * The empty companion gives a ViewTag.Companion receiver, so extension functions can be
     * declared on it and called as ViewTag.name().
     */
    companion object {}

    /**
     * Buttons of the next-settlement area: each takes the button key, then the label text key,
     * then the icon key.
     */
    sealed class SettlementButtonTag(val tag: CharSequence, val labelTag: CharSequence, val iconTag: CharSequence) :
        ViewTag() {
        /**
         * For example, PurchaseMapTag.labelTag is "cardsOption_button_purchaseMap" and its iconTag
         * is "icnPurchaseMap".
         */
        object PurchaseMapTag :
            SettlementButtonTag("nextSettlementBtnPurchaseMap", "cardsOption_button_purchaseMap", "icnPurchaseMap")

        object DelayPaymentTag :
            SettlementButtonTag("nextSettlementBtnDelayPayment", "cardsOption_button_delayPayment", "icnDelayReceipt")

        object ChangeWayToPayTag :
            SettlementButtonTag(
                "nextSettlementBtnChangeWayToPay",
                "cardsOption_button_changePaymentMethod",
                "icnChangeWayToPay"
            )
    }

    /**
     * Card shortcut buttons take their arguments in the order tag, iconTag, labelTag, so the last
     * two are swapped relative to SettlementButtonTag; a new object must pass the icon key second.
     */
    sealed class ShortcutButtonTag(
        val tag: CharSequence,
        val iconTag: CharSequence,
        val labelTag: CharSequence,
    ) : ViewTag() {
        /**
         * For example, TurnOnCardShortcutTag.iconTag is "oneIcnCardOnn" and its labelTag is
         * "cardsOption_button_turnOn".
         */
        object TurnOnCardShortcutTag :
            ShortcutButtonTag("oneShortcutButton_cardOn", "oneIcnCardOnn", "cardsOption_button_turnOn")

        object TurnOffCardShortcutTag :
            ShortcutButtonTag("oneShortcutButton_OffCard", "oneIcnCardOff", "cardsOption_button_turnOff")

        object CardDetailShortcutTag :
            ShortcutButtonTag("oneShortcutButton_cardDetail", "oneIcnInfo", "cardsOption_button_cardDetail")

        object ChangeAliasCardShortcutTag :
            ShortcutButtonTag(
                "oneShortcutButton_changeAliasCard",
                "oneIcnChangeAliasCard",
                "cardsOption_button_changeAliasCard"
            )

        object PinShortcutTag :
            ShortcutButtonTag("oneShortcutButton_pin", "oneIcnPin", "cardsOption_button_pin")

        object BlockCardShortcutTag :
            ShortcutButtonTag("oneShortcutButton_blockCard", "oneIcnBlockCard", "cardsOption_button_block")

        object ActivateCardShortcutTag :
            ShortcutButtonTag("oneShortcutButton_activateCard", "oneIcnActivateCard", "cardsOption_button_activate")

        object CvvShortcutTag :
            ShortcutButtonTag("oneShortcutButton_cvv", "oneIcnCvv", "cardsOption_button_cvv")
    }

    /**
     * Rows of the block-card summary, one key each: motive, card, delivery and date.
     */
    sealed class BlockCardSummaryTag(val tag: CharSequence) : ViewTag() {
        object SummaryMotiveTag : BlockCardSummaryTag("blockCard_summary_motive")

        object SummaryCardTag : BlockCardSummaryTag("blockCard_summary_card")

        object SummaryDeliveryTag : BlockCardSummaryTag("blockCard_summary_delivery")

        object SummaryDateTag : BlockCardSummaryTag("blockCard_summary_date")
    }

    /**
     * The search, filter and PDF buttons of the product home screen.
     */
    sealed class HomeProductButtonTag(val tag: CharSequence) : ViewTag() {
        object HomeProductSearchButtonTag : HomeProductButtonTag("homeProdBtnSearch")

        object HomeProductFiltersButtonTag : HomeProductButtonTag("homeProdBtnFilters")

        object HomeProductPdfButtonTag : HomeProductButtonTag("homeProdBtnPdf")
    }

    /**
     * The share and PDF download actions are the only two members of this group.
     */
    sealed class CardDownloadButtonTag(val tag: CharSequence) : ViewTag() {
        object ShareButtonTag : CardDownloadButtonTag("cardsBtnShare")

        object DownloadPdfButtonTag : CardDownloadButtonTag("cardsBtnDownloadPdf")
    }

    /**
     * Groups the block-card comment keys by name only. Every object here except InputLossTag
     * extends IdTag, so a when over BlockCardCommentTag sees just InputLossTag, and the others
     * match as IdTag.
     */
    sealed class BlockCardCommentTag(val tag: CharSequence) : ViewTag() {
        object DescriptionLossTag : IdTag("blockCard_text_descriptionLoss")

        object DescriptionWearTag : IdTag("blockCard_text_descriptionWear")

        object DescriptionStoleTag : IdTag("blockCard_text_descriptionStole")

        object LabelCommentLossTag : IdTag("blockCard_label_comment_loss")

        object LabelCommentWearTag : IdTag("blockCard_label_comment_wear")

        object LabelCommentStoleTag : IdTag("blockCard_label_comment_stole")

        /**
         * The only member built through BlockCardCommentTag's own constructor, so its key is read
         * as BlockCardCommentTag.tag.
         */
        object InputLossTag : BlockCardCommentTag("blockCard_input_loss")

        object InputWearTag : IdTag("blockCard_input_wear")

        object InputStoleTag : IdTag("blockCard_input_stole")

        object CommentInputLossTag : IdTag("comment_input_edit_text_loss")

        object CommentInputWearTag : IdTag("comment_input_edit_text_wear")

        object CommentInputStoleTag : IdTag("comment_input_edit_text_stole")

        object ConceptWearTag : IdTag("blockCardInputConceptWear")

        object ConceptLossTag : IdTag("blockCardInputConceptLoss")

        object ConceptStoleTag : IdTag("blockCardInputConceptStole")
    }

    /**
     * Keys for the shopping map: the point title, purchase labels, amount oval, address lines and
     * the cluster percentage view.
     */
    sealed class ShoppingMapTag(val tag: CharSequence) : ViewTag() {
        object PoiTitleTag : ShoppingMapTag("poiPointView_title_view")
        object ShoppingLabelCardTag : ShoppingMapTag("shoppingMapLabelCard")
        object ShoppingLabelDescriptionTag : ShoppingMapTag("shoppingMapLabelDescription")
        object ShoppingAmountOvalTag : ShoppingMapTag("shoppingMapViewOvalAmount")
        object ShoppingLabelAmountTag : ShoppingMapTag("shoppingMapLabelAmount")
        object ShoppingLabelDateTag : ShoppingMapTag("shoppingMapLabelDate")
        object ShoppingLabelHourTag : ShoppingMapTag("shoppingMapLabelHour")
        object ShoppingTextTag : ShoppingMapTag("shoppingMap_text_shopping")
        object ShoppingAddress1Tag : ShoppingMapTag("shoppingMapLabelAddress1")
        object ShoppingAddress2Tag : ShoppingMapTag("shoppingMapLabelAddress2")
        object ClusterPercentageTag : ShoppingMapTag("cardMapClousterView_percentage_view")
    }

    /**
     * A general button group whose only member is AccountTransferButtonTag.
     */
    sealed class ButtonTag(val tag: CharSequence) : ViewTag() {
        object AccountTransferButtonTag : ButtonTag("cardsBtnAccountTransfer")
    }

    /**
     * The base for plain id keys. The description, label, input, comment-input and concept objects
     * nested in BlockCardCommentTag extend it and expose their key as IdTag.tag.
     */
    sealed class IdTag(val tag: CharSequence) : ViewTag()
}
