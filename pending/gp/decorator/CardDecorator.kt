/*
 * Turns a CardModel into the DorteNorProductModel that drives a product card: plain title, styled
 * subtitle, accessibility descriptions, lazily built image, amount rows, currency style, status
 * overlay icon and warning badge. CardDecoratorImpl forwards each member except
 * getCurrencyFormatter to CardDecoratorDefaults and passes itself in. The defaults then call back
 * through the CardDecorator interface, so an implementation that overrides one piece changes what
 * decorateCard assembles. Text lookups go down to DorteNorTextDecoratorDefaults. Whether the card
 * uses the credit layout or the plain balance layout depends on three nullable fields on the
 * model.
 */
package gp.decorator

import injection.config.AppScope
import accessibility.plainToAnnotatedString
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import app.activity.result.DrawableIds
import app.common.view.currencyStyleOf
import app.common.view.toValueData
import app.ids3.IconKeys
import app.logging4.logWithCallStack
import app.resources5.LocalizedStrings
import app.resources5.R
import app.ui.wrapper.FlameImage
import dortenor.DorteNorExtraData
import dortenor.DorteNorProductAccessibility
import dortenor.DorteNorProductModel
import com.calnono.flame.components.utils.AccessibilityUtils
import com.calnono.flame.components.view.v2.product.ProductCardDecoration
import com.calnono.flame.components.view.v2.product.ProductCardMessage
import com.calnono.flame.components.view.v2.product.ProductCardMessageBuilder
import com.calnono.flame.components.view.v2.product.ProductCardValueBuilder
import com.calnono.flame.components.view.v2.product.ProductCardValueSource
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.one.domain.common.extension.removeExtraSpacing
import com.calnono.one.domain.type.CoreBasketTypeModel
import com.calnono.one.domain.type.cards.CardTypeModel
import com.calnono.one.domain.type.cards.CoreCardTypeModel
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.strings.StringReplacement
import com.calnono.one.strings.StringReplacement.Placeholder.NUMBER
import com.calnono.one.strings.StringReplacement.Placeholder.VALUE
import com.squareup.anvil.annotations.ContributesBinding
import currency.format.CurrencyFormatOptions
import gp.model.CardModel
import gp.model.CardStatus2
import kotlin.math.roundToInt
import util.extensions.logTag

/**
 * Extends DorteNorTextDecorator, which declares the string, styled-text and masking members that
 * the implementation overrides below.
 */
interface CardDecorator : DorteNorTextDecorator {


    /**
     * Entry point that produces the full row model; the other members supply its parts and can
     * also be called on their own.
     */
    fun buildCardItem(card: CardModel): DorteNorProductModel

    /**
     * Styled subtitle shown under the card name: a template chosen by card type with the masked
     * PAN inserted.
     */
    fun buildCardTitle(card: CardModel): AnnotatedString
    /**
     * Readable name of the card type; unknown types are logged and treated as debit.
     */
    fun getCardTypeName(type: CardTypeModel): String
    /**
     * Accessibility subtitle made of the type name and a sentence that reads out the masked
     * number.
     */
    fun getCardSubtitle(card: CardModel): String
    /**
     * Short type label used as the card image's content description.
     */
    fun getCardTypeLabel(type: CardTypeModel): String
    /**
     * Main balance row, or null when the card has no balance or is neither credit nor prepaid.
     */
    fun buildAmountRow(card: CardModel): ProductCardValueSource?
    fun getCurrencyStyle(card: CardModel): FiguresDecoration.CurrencyStyle
    /**
     * Source of the default currency, which getCurrencyStyle uses when the card carries no amount.
     */
    fun getCurrencyFormatter(): CurrencyFormatOptions
    /**
     * Overlay icon for the status; null means no overlay, as for an active card.
     */
    fun buildStatusIcon(status: CardStatus2): FlameImage?
    fun buildStatusBadge(status: CardStatus2): ProductCardMessage?
    fun formatProgress(progress: Float?): String?

    /**
     * Builds a composable image for card art, with placeholder fallback.
     */
    @Composable
    fun buildComposableImage(url: String?): FlameImage

    /**
     * Contributed as the CardDecorator binding in AppScope; stringLoader implements the
     * DorteNorTextDecorator property that the text helpers read.
     */
    @ContributesBinding(AppScope::class)
    class CardDecoratorImpl(
        override val stringLoader: LocalizedStrings,
        private val currencyFormatter: CurrencyFormatOptions
    ) : CardDecorator {
        /**
         * Every delegating override passes this, so the defaults resolve nested calls such as
         * buildCardTitle or getStyledText through this instance rather than calling each other
         * directly.
         */
        override fun buildCardItem(card: CardModel): DorteNorProductModel =
            CardDecoratorDefaults.decorateCard(this, card)

        override fun buildCardTitle(card: CardModel): AnnotatedString =
            CardDecoratorDefaults.buildCardTitle(this, card)

        override fun getCardTypeName(type: CardTypeModel): String =
            CardDecoratorDefaults.getCardTypeName(this, type)

        override fun getCardSubtitle(card: CardModel): String =
            CardDecoratorDefaults.getCardSubtitle(this, card)

        override fun getCardTypeLabel(type: CardTypeModel): String =
            CardDecoratorDefaults.getCardTypeLabel(this, type)

        override fun buildAmountRow(card: CardModel): ProductCardValueSource? =
            CardDecoratorDefaults.buildAmountRow(this, card)

        override fun getCurrencyStyle(card: CardModel): FiguresDecoration.CurrencyStyle =
            CardDecoratorDefaults.getCurrencyStyle(this, card)

        /**
         * Not delegated: it returns the constructor-supplied formatter so that getCurrencyStyle
         * can reach its currencyModel.
         */
        override fun getCurrencyFormatter(): CurrencyFormatOptions = currencyFormatter

        override fun buildStatusIcon(status: CardStatus2): FlameImage? =
            CardDecoratorDefaults.buildStatusIcon(this, status)

        override fun buildStatusBadge(status: CardStatus2): ProductCardMessage? =
            CardDecoratorDefaults.buildStatusBadge(this, status)

        override fun formatProgress(progress: Float?): String? =
            CardDecoratorDefaults.formatProgress(this, progress)

        /**
         * Must run inside composition; decorateCard wraps it in a lambda, so the painter is
         * created only when the UI invokes the image slot, not while the model is built.
         */
        @Composable
        override fun buildComposableImage(url: String?): FlameImage =
            CardDecoratorDefaults.buildCardImage(this, url)

        /**
         * The text members below forward through CardDecoratorDefaults to
         * DorteNorTextDecoratorDefaults and keep this decorator as the receiver.
         */
        override fun getMaskedNumber(maskedNumber: String): String =
            CardDecoratorDefaults.getMaskedNumber(this, maskedNumber)

        override fun getMaskedStyledText(text: String): AnnotatedString =
            CardDecoratorDefaults.getAnnotatedText(this, text)

        override fun getStyledText(resId: Int): AnnotatedString =
            CardDecoratorDefaults.getAnnotatedResource(this, resId)

        override fun getStyledTextWithReplacements(resId: Int, vararg replacements: Pair<StringReplacement.Placeholder, Any>): AnnotatedString =
            CardDecoratorDefaults.getFormattedAnnotatedText(this, resId, *replacements)

        override fun getStringWithReplacements(resId: Int, vararg replacements: Pair<StringReplacement.Placeholder, Any>): String =
            CardDecoratorDefaults.getFormattedString(this, resId, *replacements)

        override fun getString(resId: Int): String =
            CardDecoratorDefaults.getStringResource(this, resId)
    }

    /**
     * Stateless functions that take the decorator as an explicit argument, so another
     * CardDecorator implementation can reuse any single piece.
     */
    object CardDecoratorDefaults {
        /**
         * Example: creditProgress 0.4 with creditBalance and available both set takes the credit
         * layout, so infoValue and extraInfoValue are null and the used-amount and
         * available-credit rows are filled. If creditProgress is null, infoValue comes from
         * buildAmountRow, and extraInfoValue holds the available amount when there is one.
         */
        fun decorateCard(decorator: CardDecorator, card: CardModel): DorteNorProductModel {
            // The credit layout is used only when progress, used amount and available amount are all known
            val hasCreditTemplate = card.creditProgress != null &&
                card.creditBalance != null &&
                card.available != null

            // The title is the unstyled card name while the subtitle is styled, and the
            // accessibility block gives separate spoken text for each value, including the
            // hidden-balance wording used in discrete mode.
            return DorteNorProductModel(
                id = card.id,
                basketType = CoreBasketTypeModel.CARD,
                title = card.name.plainToAnnotatedString(),
                subtitle = decorator.buildCardTitle(card),
                accessibility = DorteNorProductAccessibility(
                    contentDescription = card.name.removeExtraSpacing(),
                    subtitleContentDescription = decorator.getCardSubtitle(card),
                    discreteModeContentDescription = decorator.getString(R.string.card_balance_hidden),
                    extraInfoDiscreteModeContentDescription = decorator.getString(R.string.card_available_hidden),
                    infoValueDiscreteModeContentDescription = decorator.getString(R.string.card_balance_hidden),
                    creditAdditionalInfoDiscreteModeContentDescription = decorator.getString(R.string.card_available_hidden),
                    imageContentDescription = decorator.getCardTypeLabel(card.cardType),
                    progressBarContentDescription = decorator.formatProgress(card.creditProgress)
                ),
                image = { decorator.buildComposableImage(card.imageUrl) },
                infoValue = if (hasCreditTemplate) {
                    // In the credit layout the used and available rows replace the single balance
                    // row.
                    null
                } else {
                    // Can still be null, for example for a debit card or a card with no balance.
                    decorator.buildAmountRow(card)
                },
                currencyStyle = decorator.getCurrencyStyle(card),
                overlayIcon = decorator.buildStatusIcon(card.status),
                statusData = decorator.buildStatusBadge(card.status),
                extraInfoValue = if (!hasCreditTemplate) {
                    // When no available amount is known, the extra row is omitted.
                    card.available?.let {
                        ProductCardValueBuilder().apply {
                            setText(decorator.getStyledText(R.string.card_available_readable))
                            setData(it.toValueData())
                        }.build()
                    }
                } else {
                    null
                },
                creditInfoValue = if (hasCreditTemplate) {
                    // Both creditBalance and available were already checked as non-null for this
                    // branch, so the let only unwraps the value.
                    card.creditBalance?.let {
                        ProductCardValueBuilder().apply {
                            setText(decorator.getStyledText(R.string.card_used_amount_readable))
                            setData(it.toValueData())
                        }.build()
                    }
                } else {
                    null
                },
                creditAdditionalInfoValue = if (hasCreditTemplate) {
                    // Labels the same available amount as available credit, unlike the extra row
                    // of the plain layout.
                    card.available?.let {
                        ProductCardValueBuilder().apply {
                            setText(decorator.getStyledText(R.string.card_available_credit_amount_readable))
                            setData(it.toValueData())
                        }.build()
                    }
                } else {
                    null
                },
                creditProgress = card.creditProgress,
                extraData = DorteNorExtraData.DorteNorCard(
                    cardType = card.cardType,
                    cardStatus = card.status
                )
            )
        }

        /**
         * With no URL the static drawable is returned directly; with a URL the same drawable is
         * shown while loading and on error, so the slot never stays empty.
         */
        @Composable
        fun buildCardImage(decorator: CardDecorator, imageUrl: String?): FlameImage {
            return imageUrl?.let {
                ImageLoader.painterFromUrl(
                    url = it,
                    imageLoading = DrawableIds.imageResId,
                    imageError = DrawableIds.imageResId
                )
            } ?: FlameImage.Resource(DrawableIds.imageResId)
        }

        /**
         * The when covers each CardStatus2 case; Active maps to null, so the final let yields no
         * overlay, and every other case wraps its icon key in a Resource.
         */
        fun buildStatusIcon(decorator: CardDecorator, status: CardStatus2): FlameImage? {
            return when (status) {
                is CardStatus2.CardStatusActive -> null
                is CardStatus2.CardStatusFrozen -> IconKeys.iconFrozen
                is CardStatus2.CardStatusCancelled -> IconKeys.iconCancelled
                is CardStatus2.CardStatusInactive -> IconKeys.iconInactive
                is CardStatus2.CardStatusReplacementSent -> IconKeys.iconReplacementSent
                is CardStatus2.CardStatusIssued -> IconKeys.iconIssued
            }?.let { FlameImage.Resource(it) }
        }

        /**
         * Active returns null straight out of the function; every other status produces a
         * WARNING-type badge with the warning icon.
         */
        fun buildStatusBadge(decorator: CardDecorator, status: CardStatus2): ProductCardMessage? {
            // Each branch yields a pair of message text resource and optional action resource,
            // destructured here.
            val (textRes, actionRes) = when (status) {
                CardStatus2.CardStatusActive -> return null

                is CardStatus2.CardStatusInactive -> {
                    // The activate action appears only when the status reports canActivate;
                    // otherwise the badge has no action title.
                    R.string.card_status_inactive_title to
                        if (status.canActivate) R.string.card_status_inactive_action_activate else null
                }

                is CardStatus2.CardStatusCancelled -> {
                    R.string.card_status_cancelled_message to null
                }

                is CardStatus2.CardStatusFrozen -> {
                    // The unfreeze action is offered only when canUnfreeze is true.
                    R.string.card_status_frozen_title to
                        if (status.canUnfreeze) R.string.card_status_frozen_action_unfreeze else null
                }

                is CardStatus2.CardStatusReplacementSent -> {
                    R.string.card_status_inactive_title to null
                }

                is CardStatus2.CardStatusIssued -> {
                    R.string.card_status_inactive_title to null
                }
            }

            return ProductCardMessageBuilder().apply {
                setText(decorator.getStyledText(textRes))
                // The action resource becomes the badge title; when it is null the title is set to
                // null.
                setTitle(actionRes?.let(decorator::getStyledText))
                setImage(FlameImage.Resource(IconKeys.iconWarning))
                setType(ProductCardDecoration.ProductCardNotificationType.WARNING)
            }.build()
        }

        /**
         * Example: a card with no balance returns null. A DEBIT card with a balance also returns
         * null. A CREDIT card with a balance returns a row labelled with the credit-balance text
         * and carrying that balance.
         */
        fun buildAmountRow(decorator: CardDecorator, card: CardModel): ProductCardValueSource? {
            val balance = card.balance ?: return null
            val textRes = when (card.cardType) {
                CoreCardTypeModel.CREDIT -> R.string.card_credit_balance_readable
                CoreCardTypeModel.PREPAID -> R.string.card_prepaid_balance_readable
                else -> return null
            }

            return ProductCardValueBuilder().apply {
                setText(decorator.getStyledText(textRes))
                setData(balance.toValueData())
            }.build()
        }

        fun getCurrencyStyle(decorator: CardDecorator, card: CardModel): FiguresDecoration.CurrencyStyle {
            // Currency priority is balance, then available amount, then the formatter's default.
            // For example, a card with no balance but an available amount takes the available
            // amount's currency.
            val currency = (card.balance ?: card.available)?.currency
                ?: decorator.getCurrencyFormatter().currencyModel
            return currency.currencyStyleOf()
        }

        /**
         * Joins two sentences for screen readers: the type name, then the masked-PAN template with
         * the masked number as VALUE.
         */
        fun getCardSubtitle(decorator: CardDecorator, card: CardModel): String {
            return AccessibilityUtils.joinAllSentences(
                decorator.getCardTypeName(card.cardType),
                decorator.getStringWithReplacements(
                    R.string.card_masked_pan_template, VALUE to decorator.getMaskedNumber(card.pan)
                )
            )
        }

        /**
         * Unlike getCardTypeName, this returns the short product label; unknown types are logged
         * with a call stack and fall back to the debit label.
         */
        fun getCardTypeLabel(decorator: CardDecorator, type: CardTypeModel): String {
            return when (type) {
                CoreCardTypeModel.CREDIT -> decorator.getString(R.string.product_card_type_credit)
                CoreCardTypeModel.DEBIT -> decorator.getString(R.string.product_card_type_debit)
                CoreCardTypeModel.PREPAID -> decorator.getString(R.string.product_card_type_prepaid)
                else -> {
                    logWithCallStack(decorator.logTag(), "Unhandled card type: $type")
                    decorator.getString(R.string.product_card_type_debit)
                }
            }
        }

        /**
         * Example: 0.456 becomes 45.6 and rounds to 46, which is inserted as NUMBER into the
         * percentage string; null progress yields a null description.
         */
        fun formatProgress(decorator: CardDecorator, progress: Float?): String? {
            val value = progress ?: return null
            val percentage = (value * 100).roundToInt()
            return decorator.getStringWithReplacements(
                R.string.progress_percentage,
                NUMBER to percentage
            )
        }

        /**
         * The masked PAN is passed as an AnnotatedString, so its styling survives inside the
         * type-specific template; unknown types log and use the debit template.
         */
        fun buildCardTitle(decorator: CardDecorator, card: CardModel): AnnotatedString {
            val messageId: Int = when (card.cardType) {
                CoreCardTypeModel.CREDIT -> R.string.card_credit_with_value
                CoreCardTypeModel.DEBIT -> R.string.card_debit_with_value
                CoreCardTypeModel.PREPAID -> R.string.card_prepaid_with_value
                else -> {
                    logWithCallStack(decorator.logTag(), "Unhandled card type: ${card.cardType}")
                    R.string.card_debit_with_value
                }
            }
            return decorator.getStyledTextWithReplacements(
                messageId,
                VALUE to decorator.getMaskedStyledText(card.pan)
            )
        }

        /**
         * Each of the functions below is a one-line pass-through to DorteNorTextDecoratorDefaults
         * with the card decorator as receiver.
         */
        fun getMaskedNumber(decorator: CardDecorator, maskedPan: String): String =
            DorteNorTextDecoratorDefaults.getMaskedNumber(decorator, maskedPan)

        /**
         * Falls back to the debit name after logging, so the subtitle never lacks a type sentence.
         */
        fun getCardTypeName(decorator: CardDecorator, type: CardTypeModel): String {
            return when (type) {
                CoreCardTypeModel.CREDIT -> decorator.getString(R.string.card_credit_name)
                CoreCardTypeModel.DEBIT -> decorator.getString(R.string.card_debit_name)
                CoreCardTypeModel.PREPAID -> decorator.getString(R.string.card_prepaid_name)
                else -> {
                    logWithCallStack(decorator.logTag(), "Unhandled card type: $type")
                    decorator.getString(R.string.card_debit_name)
                }
            }
        }

        fun getAnnotatedText(decorator: CardDecorator, text: String): AnnotatedString =
            DorteNorTextDecoratorDefaults.getMaskedStyledText(decorator, text)

        fun getAnnotatedResource(decorator: CardDecorator, resId: Int): AnnotatedString =
            DorteNorTextDecoratorDefaults.getStyledText(decorator, resId)

        fun getFormattedAnnotatedText(decorator: CardDecorator, resId: Int, vararg replacements: Pair<StringReplacement.Placeholder, Any?>): AnnotatedString =
            DorteNorTextDecoratorDefaults.getStyledTextWithReplacements(decorator, resId, *replacements)

        fun getFormattedString(decorator: CardDecorator, resId: Int, vararg replacements: Pair<StringReplacement.Placeholder, Any?>): String =
            DorteNorTextDecoratorDefaults.getStringWithReplacements(decorator, resId, *replacements)

        fun getStringResource(decorator: CardDecorator, resId: Int): String =
            DorteNorTextDecoratorDefaults.getString(decorator, resId)
    }
}
