/*
 * Fills one transaction carousel card from a TransactionDetailCarouselItem. bind runs a fixed
 * series of small binders, and each one writes visible text and an accessibility description into
 * its own part of the layout or hides that part when its value is null. The card-logo provider
 * supplies the card image URL and the image manager loads it. The time manager parses dates only
 * for the spoken descriptions. The list size and the holder's layout position produce the carousel
 * position announcement.
 */
package galvaro

import androidx.recyclerview.widget.RecyclerView
import app.amount.format.AmountFormatter
import app.images.CardImageProvider
import com.calnono.one.garvovan.ui.databinding.ItemGalvaRoBinding
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.type.cards.CardImageSizeModel
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.strings.StringReplacement
import app.activity.result.DrawableIds
import extensions.formatAmount
import app.common.view.setAccessibilityFocus
import app.common.view.setAccessibilityImportantNoDescendants
import app.common.view.setGone
import app.resources5.LocalizedStrings
import localization.ResourceIds
import help.periodicity.PeriodicityProvider

class GalvaRoViewHolder(
    private val binding: ItemGalvaRoBinding,
    private val stringLoader: LocalizedStrings,
    private val timeManager: TimeManager,
    private val imageManager: ImageManager,
    private val productLogoProvider: CardImageProvider,
    private val garvoVanDecorator: PeriodicityProvider,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * size is the total item count passed by the adapter, and only bindSelection uses it.
     */
    fun bind(item: TransactionDetailCarouselItem, size: Int) {
        applyAnimationOffset(item.spacing)
        bindTitle(item.merchant)
        bindDescription(item.description)
        bindAmount(item.amount)
        bindTransaction(item)
        bindTransactionDate(item.transactionDate)
        bindPaymentDate(item.paymentDate)
        bindSelection(size, item.isSelected, item.needRequestFocus)
    }


    /**
     * A null card name falls back to the localized default name. The visible subtitle shows the
     * masked digits, while the layout description reads the localized ending-digits phrase; for
     * example, number 1234567890123456 is shown as *3456.
     */
    private fun bindTransaction(item: TransactionDetailCarouselItem) = with(binding) {
        amountText.text = item.cardName ?: stringLoader.getString(ResourceIds.defaultCardName)
        subtitleText.text = formatMaskedNumber(item.cardNumber)
        amountLayout.contentDescription = "${item.cardName ?: stringLoader.getString(ResourceIds.defaultCardName)}. ${formatCardNumber(item.cardNumber)}"
        loadCardImage( item.cardImgCode)
    }

    /**
     * Asks the card-logo provider for the miniature-size URL of this card code and loads it as an
     * absolute URL into iconImage, with the card placeholder drawable.
     */
    private fun loadCardImage(cardImgCode: CharSequence?) = with(binding) {
        val imageUrl = productLogoProvider.getCardImageUrl(cardImgCode.toString(), CardImageSizeModel.MINIATURE)
        imageManager.loadImage(
            imageUrl,
            ImageManager.ResType.URL_ABSOLUTE,
            iconImage,
            DrawableIds.cardPlaceholder
        )
    }

    /**
     * The position string receives size, the 1-based position and size again; for example, the
     * third of five cards gives 5, 3, 5. layoutPosition is read at bind time. The selection flag
     * goes to setAccessibilityImportantNoDescendants, and focus moves to the card only when it is
     * selected and the item asked for focus.
     */
    private fun bindSelection(size: Int, haveFocus: Boolean, needRequestFocus: Boolean) = with(binding) {
        contentLayout.contentDescription = stringLoader.formatString(
            ResourceIds.carouselPosition,
            StringReplacement.forNumber().withNumber(size),
            StringReplacement.forNumber().withNumber(layoutPosition + 1),
            StringReplacement.forNumber().withNumber(size)
        )
        contentLayout.setAccessibilityImportantNoDescendants(haveFocus)
        if (haveFocus && needRequestFocus) {
            contentLayout.setAccessibilityFocus()
        }
    }

    /**
     * A null description hides valueText; otherwise the same text is both shown and spoken.
     */
    private fun bindDescription(description: String?) = with(binding) {
        description?.let { desc ->
            valueText.text = desc
            valueText.contentDescription = desc
        } ?: run {
            valueText.setGone()
        }
    }

    /**
     * The merchant goes into hintText, or hintText is hidden when the merchant is null.
     */
    private fun bindTitle(title: String?) = with(binding) {
        title?.let { ttl ->
            hintText.text = ttl
            hintText.contentDescription = ttl
        } ?: run {
            hintText.setGone()
        }
    }

    /**
     * The amount is shown at HALF_SCALED type scale, and AmountFormatter supplies the spoken
     * wording. A null amount hides titleText.
     */
    private fun bindAmount(
        amount: AmountModel?,
    ) = with(binding) {
        amount?.let {
            titleText.text = it.formatAmount(type = TypeScale.HALF_SCALED)
            titleText.contentDescription = AmountFormatter.accessibilityDescription(it)
        } ?: run {
            titleText.setGone()
        }
    }

    /**
     * The raw date string is displayed, but the description uses the value that timeManager parsed
     * with the DD_MMMM_YYYY format, after the operation-date label. A null date hides the whole
     * statusLayout.
     */
    private fun bindTransactionDate(
        operationDate: String?
    ) = with(binding) {
        operationDate?.let {
            val calendarDate = timeManager.fromString(it, TimeManager.TimeFormat.DD_MMMM_YYYY)
            dateText.text = it
            statusLayout.contentDescription = "${stringLoader.getString(ResourceIds.operationDateLabel)}$calendarDate"
        } ?: run {
            statusLayout.setGone()
        }
    }

    /**
     * Follows the same pattern as bindTransactionDate, using the payment-date label and writing
     * into descriptionText and infoLayout.
     */
    private fun bindPaymentDate(paymentDate: String?) = with(binding) {
        paymentDate?.let {
            val calendarDate = timeManager.fromString(it, TimeManager.TimeFormat.DD_MMMM_YYYY)
            descriptionText.setText(it)
            infoLayout.contentDescription = "${stringLoader.getString(ResourceIds.paymentDateLabel)}$calendarDate"
        } ?: run {
            infoLayout.setGone()
        }
    }

    /**
     * The divider's alpha follows the offset, and any nonzero offset raises it to elevation 2. For
     * example, 0.5 gives alpha 0.5 at elevation 2, and 0 gives a flat, fully transparent divider.
     */
    private fun applyAnimationOffset(positionOffset: Float) = with(binding) {
        topDivider.run {
            elevation = if (positionOffset != 0f) 2f else 0f
            alpha = positionOffset
        }
    }

    // Shows only the last four digits of the card number, prefixed by an asterisk.
    private fun formatMaskedNumber(numberText: CharSequence?): String = "*${numberText?.takeLast(4)}"

    /**
     * Builds the spoken ending-digits phrase from the last four characters of the number.
     */
    private fun formatCardNumber(numberText: CharSequence?): String {
        return stringLoader.formatString(
            ResourceIds.cardEndingDigits,
            StringReplacement.forValue().withText(
                numberText?.takeLast(4)
            )
        ).toString()
    }
}
