/*
 * Builds ContactlessPayment item models from a ContactlessCardModel. Private extension properties
 * on PaymentMethodModel pick localized text for each subtype, Blik or GooglePayMethod, through
 * LocalizedStrings. Two format helpers fill string templates with the card type and the masked
 * PAN. toViewState and toSummaryState combine these values, and createNotice chooses an optional
 * empty-state item. Strings are looked up again on each access, with no caching. Every when over
 * the subtypes has no else branch, so adding a subtype stops compilation until each one handles
 * it.
 */
package app.paymentmethod.ui

import app.blik.items.ContactlessPaymentContentItem
import app.blik.items.ContactlessPaymentDefaultPaymentItem
import app.blik.items.ContactlessPaymentEmptyItem
import app.contactless2.StringIds
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.one.pl.contactlesspayment.domain.model.CardType
import com.calnono.one.pl.contactlesspayment.domain.model.PaymentMethodModel
import com.calnono.one.strings.StringReplacement
import contactless.state.ContactlessCardModel

class PaymentMethodUiMapper(
    private val stringLoader: LocalizedStrings,
) {
    private val PaymentMethodModel.title: CharSequence
        get() =
            when (this) {
                is PaymentMethodModel.Blik -> stringLoader.getString(ResourceIds2.titleBlik)
                is PaymentMethodModel.GooglePayMethod -> stringLoader.getString(ResourceIds2.googlePayTitle)
            }

    private fun PaymentMethodModel.isBlik(): Boolean =
        when (this) {
            is PaymentMethodModel.Blik -> true
            is PaymentMethodModel.GooglePayMethod -> false
        }

    /**
     * Both subtypes use the two-slot template. Blik puts accountName in the card type slot, while
     * Google Pay puts the localized card type label there. For example, a Blik model fills slot
     * one with its accountName and slot two with its maskedPan.
     */
    private val PaymentMethodModel.subtitle: CharSequence
        get() =
            when (this) {
                is PaymentMethodModel.Blik ->
                    formatBlikDescription(
                        cardType = accountName,
                        maskedPan = maskedPan,
                    )

                is PaymentMethodModel.GooglePayMethod ->
                    formatBlikDescription(
                        cardType = cardType.displayName,
                        maskedPan = maskedPan,
                    )
            }

    /**
     * Blik shows a fixed localized label, while Google Pay shows the name carried by the model.
     */
    private val PaymentMethodModel.holderName: CharSequence
        get() =
            when (this) {
                is PaymentMethodModel.Blik -> stringLoader.getString(ResourceIds2.labelHolderContactless)
                is PaymentMethodModel.GooglePayMethod -> name
            }

    /**
     * Maps each of the three card types to its own localized label.
     */
    private val CardType.displayName: CharSequence
        get() =
            when (this) {
                CardType.DEBIT -> stringLoader.getString(ResourceIds2.debitLabel)
                CardType.CREDIT -> stringLoader.getString(ResourceIds2.creditLabel)
                CardType.CHARGE -> stringLoader.getString(ResourceIds2.chargeLabel)
            }

    /**
     * Matches subtitle for Blik. For Google Pay it uses the three-slot template with the holder
     * name first.
     */
    private val PaymentMethodModel.description: CharSequence
        get() =
            when (this) {
                is PaymentMethodModel.Blik ->
                    formatBlikDescription(
                        cardType = accountName,
                        maskedPan = maskedPan,
                    )

                is PaymentMethodModel.GooglePayMethod ->
                    formatCardDescription(
                        name = holderName,
                        cardType = cardType.displayName,
                        maskedPan = maskedPan,
                    )
            }

    private fun getMarkAsDefaultLabel(): CharSequence =
        stringLoader.getString(ResourceIds2.markAsDefaultLabel)

    private fun getMakeDefaultLabel(): CharSequence =
        stringLoader.getString(ResourceIds2.makeDefaultLabel)

    /**
     * Replacements are positional, so the template's slots receive name, card type and masked PAN
     * in that order.
     */
    private fun formatCardDescription(
        name: CharSequence,
        cardType: CharSequence,
        maskedPan: String,
    ): CharSequence =
        stringLoader.formatString(
            id = StringIds.stringIdB,
            replacements =
                arrayOf(
                    StringReplacement.forValue().withText(name),
                    StringReplacement.forValue().withText(cardType),
                    StringReplacement.forValue().withText(maskedPan),
                ),
        )

    /**
     * Positional replacements: the card type fills the first slot and the masked PAN the second.
     */
    private fun formatBlikDescription(
        cardType: CharSequence,
        maskedPan: String,
    ): CharSequence =
        stringLoader.formatString(
            id = StringIds.stringIdA,
            replacements =
                arrayOf(
                    StringReplacement.forValue().withText(cardType),
                    StringReplacement.forValue().withText(maskedPan),
                ),
        )

    private val PaymentMethodModel.transactionLabel: CharSequence
        get() =
            when (this) {
                is PaymentMethodModel.Blik ->
                    stringLoader.getString(ResourceIds2.labelDeeplinkCc_CategoryLabel)

                is PaymentMethodModel.GooglePayMethod ->
                    stringLoader.getString(ResourceIds2.labelPlaceholderNamePlaceholder)
            }

    /**
     * Maps holder name to primary text, subtitle to secondary, transaction label to footer and
     * title to header. The source model is kept for later use.
     */
    fun toViewState(model: ContactlessCardModel): ContactlessPaymentContentItem =
        ContactlessPaymentContentItem(
            primaryText = model.paymentMethodModel.holderName,
            secondaryText = model.paymentMethodModel.subtitle,
            footerText = model.paymentMethodModel.transactionLabel,
            headerText = model.paymentMethodModel.title,
            model = model,
        )

    /**
     * Summary item for the default payment method. isBlik lets the item tell the two subtypes
     * apart without inspecting the model.
     */
    fun toSummaryState(model: ContactlessCardModel): ContactlessPaymentDefaultPaymentItem =
        ContactlessPaymentDefaultPaymentItem(
            title = getMarkAsDefaultLabel(),
            description = model.paymentMethodModel.description,
            markAsDefault = getMakeDefaultLabel(),
            title2 = getDefaultTitleLabel(),
            isBlik = model.paymentMethodModel.isBlik(),
            model = model,
        )

    private fun getDefaultTitleLabel(): CharSequence =
        stringLoader.getString(ResourceIds2.defaultTitleLabel)

    /**
     * Checks run in order, so a list with no items shows the no-items notice even when hasDefault
     * is false. hasItems=true with hasDefault=false gives the no-default notice, and both true
     * gives null. Both notices share the same title.
     */
    fun createNotice(
        hasItems: Boolean,
        hasDefault: Boolean,
    ): ContactlessPaymentEmptyItem? =
        when {
            !hasItems ->
                ContactlessPaymentEmptyItem(
                    title = stringLoader.getString(ResourceIds2.noticeTitle),
                    subTitle = stringLoader.getString(ResourceIds2.labelListNoItem2),
                )

            !hasDefault ->
                ContactlessPaymentEmptyItem(
                    title = stringLoader.getString(ResourceIds2.noticeTitle),
                    subTitle = stringLoader.getString(ResourceIds2.labelDeeplinkContactLessCc_CategoryLabel1),
                )

            else -> null
        }
}
