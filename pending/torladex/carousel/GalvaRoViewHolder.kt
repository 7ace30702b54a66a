/*
 * Fills one carousel card from a TransactionDetailsItem. bindItem is the only public entry point;
 * it runs a fixed sequence of private binders, and each binder writes text, visibility, images and
 * accessibility descriptions for its own views. Localized text comes from stringLoader, dates are
 * parsed and spoken through timeManager, and images load through imageManager. Apart from these
 * dependencies the holder keeps no state. Because holders are recycled, each binder sets both the
 * shown and the hidden case of its views.
 */
package torladex.carousel

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.amount.format.AmountFormatter
import app.common.view.getDrawableCompat
import app.common.view.setAccessibilityFocus
import app.common.view.setAccessibilityImportantNoDescendants
import app.common.view.setGone
import app.common.view.toComposeAmountText
import app.config.CoreConfig
import app.datetime.formatDateText
import app.feature.common.MaskingFormatter
import app.torladex.datecomparison.bankLogoPath
import app.torladex.datecomparison.cardLogoPath
import app.torladex.datecomparison.categoryIconPath
import app.resourceids2.Drawables
import app.torladex.transactions.TransactionDetailsItem
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.one.components.extension.show
import com.calnono.one.domain.common.extension.isPositive
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.torladex.domain.model.TorlaDexProductTypeRequestModel
import com.calnono.one.torladex.ui.databinding.TorlaDexGalvaRoItemBinding
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.strings.StringReplacement

class GalvaRoViewHolder(
    private val binding: TorlaDexGalvaRoItemBinding,
    private val stringLoader: LocalizedStrings,
    private val timeManager: TimeManager,
    private val coreConfig: CoreConfig,
    private val imageManager: ImageManager,
    private val decorator: MaskingFormatter
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The visible text fills the alias-with-number template. The spoken text joins the alias, a
     * product label and the number with every asterisk removed. For example, alias Savings with
     * number ****1234 is read as the alias, the label and then 1234.
     */
    private fun bindAlias(aliasTitle: String, productNumber: String, productType: TorlaDexProductTypeRequestModel) {
        // Any product type other than ACCOUNT gets the credit card label.
        val productCode = if (productType == TorlaDexProductTypeRequestModel.ACCOUNT) {
            stringLoader.getString(ResourceIds2.accountLabel)
        } else {
            stringLoader.getString(ResourceIds2.creditCardLabel)
        }

        binding.balanceText.run {
            text = stringLoader.formatString(
                ResourceIds2.aliasWithProductNumber,
                StringReplacement.forValue().withText(aliasTitle),
                StringReplacement.forValue().withText(productNumber)
            )
            contentDescription = "$aliasTitle $productCode ${productNumber.replace("*", "")}"
        }
    }

    /**
     * bindItem passes item.spacing here. An offset of 0 leaves the top divider flat and fully
     * transparent. Any other value gives elevation 2 and uses the offset itself as alpha, so 0.5
     * draws a half-transparent divider.
     */
    private fun bindSelection(positionOffset: Float) = with(binding.topDivider) {
        elevation = if (positionOffset != 0f) 2f else 0f
        alpha = positionOffset
    }

    /**
     * A null or empty category hides the subtitle as gone, so it takes no space. Otherwise the
     * shown text and the spoken description are identical.
     */
    private fun bindCategory(category: CharSequence?) = with(binding.subtitleText) {
        if (!category.isNullOrEmpty()) {
            text = category
            contentDescription = category
            show()
        } else {
            setGone()
        }
    }

    private fun bindIcon(iconId: CharSequence?) {
        with(binding.rightIcon) {
            if (!iconId.isNullOrEmpty()) {
                // The path is built from the icon id and the configured currency code, and it is
                // loaded as a relative URL into the right icon view.
                categoryIconPath(iconId, coreConfig.currencyCode).let { iconUrl ->
                    imageManager.loadImage(
                        imageUrl = iconUrl.toString(),
                        resType = ImageManager.ResType.URL_RELATIVE,
                        view = this
                    )
                    show()
                }
            } else {
                setGone()
            }
        }
    }

    private fun bindFocus(size: Int, haveFocus: Boolean, needRequestFocus: Boolean) = with(binding.contentContainer) {
        // The template gets the list size, then the 1-based layout position, then the size again.
        // For the second card of five, that is 5, 2, 5.
        contentDescription = stringLoader.formatString(
            ResourceIds2.carouselPositionDescription,
            StringReplacement.forNumber().withNumber(size),
            StringReplacement.forNumber().withNumber(this@GalvaRoViewHolder.layoutPosition + 1),
            StringReplacement.forNumber().withNumber(size)
        )

        setAccessibilityImportantNoDescendants(haveFocus)

        // Focus moves only when the item is both selected and flagged for a focus request. A
        // selected item without the flag keeps its description but does not pull focus.
        if (haveFocus && needRequestFocus) {
            setAccessibilityFocus()
        }
    }

    private fun bindActionLink(item: TransactionDetailsItem) = with(binding.actionLink) {
        // Child items hide the link. A click calls the item's onClickEdit, and if that is null the
        // click does nothing.
        visibility = if (item.isChild) View.GONE else View.VISIBLE
        customContentDescription = stringLoader.getString(ResourceIds2.actionLinkDescription).toString()
        clickAction = { invokeAction(item) }
    }

    private fun invokeAction(item: TransactionDetailsItem) {
        item.onClickEdit?.invoke()
    }

    private fun bindDivider(isDivided: Boolean) {
        binding.tag.visibility = if (isDivided) View.VISIBLE else View.GONE
    }

    private fun bindProductImage(item: TransactionDetailsItem) = with(binding.leftIcon) {
        when (item.productType) {
            TorlaDexProductTypeRequestModel.ACCOUNT -> {
                // Accounts always go through the relative-URL loader, using a bank logo path built
                // from bankId and countryCode. Own-bank accounts use their own placeholder.
                val placeHolderImage = if (item.isOwnBankItem) Drawables.ownBankAccountPlaceholder else Drawables.accountPlaceholder
                val imageUrl = bankLogoPath(item.bankId, item.countryCode)

                imageManager.loadImage(imageUrl, ImageManager.ResType.URL_RELATIVE, binding.leftIcon, placeHolderImage)
            }

            TorlaDexProductTypeRequestModel.CREDIT_CARD -> {
                val placeHolderImage = if (item.isOwnBankItem) decorator.visibleDigits else Drawables.cardPlaceholder

                // Own-bank cards use the item's absolute image URL. Other banks' cards turn the
                // relative logo path into an absolute one, so both cases load as URL_ABSOLUTE.
                val imageUrl = if (item.isOwnBankItem) item.cardImageAbsoluteUrl.toString() else {
                    imageManager.toAbsoluteUrl(cardLogoPath(item.bankId, item.countryCode).toString())
                }

                // Either way, the remote load runs only when the item has a non-empty card image
                // URL. Otherwise the placeholder drawable is set directly.
                if (!item.cardImageAbsoluteUrl.isNullOrEmpty()) {
                    imageManager.loadImage(imageUrl, ImageManager.ResType.URL_ABSOLUTE, binding.leftIcon, placeHolderImage)
                } else {
                    binding.leftIcon.setImageDrawable(getDrawableCompat(placeHolderImage))
                }
            }
        }
    }

    private fun bindSubCategory(subCategory: CharSequence?) = with(binding.statusText) {
        text = subCategory

        // The text is assigned before visibility is checked. bindItem passes orEmpty, so from
        // there this receives an empty string rather than null.
        if (subCategory.isNullOrEmpty()) {
            setGone()
        } else {
            show()
        }

        contentDescription = subCategory
    }

    private fun bindTitle(title: String) = with(binding.monthText) {
        text = title
        contentDescription = title
    }

    private fun bindBalance(balance: AmountModel) = with(binding.titleText) {
        text = balance.toComposeAmountText(typeScale = TypeScale.HALF_SCALED)

        // Only positive amounts get the highlight background. Zero and negative amounts set it to
        // null, which also clears a background left by a previous item.
        if (balance.isPositive) setBackgroundResource(Drawables.positiveAmountBackground) else background = null
        contentDescription = AmountFormatter.formatAmount(balance)
    }

    /**
     * Both strings are parsed in day-month-year format before the branch. The transaction date is
     * always shown as raw text and spoken in its formatted form.
     */
    private fun bindDates(transactionDateText: String, updatedDateText: String) {
        val timeFormat = TimeManager.TimeFormat.DD7MM7YYYY

        val transactionDate = timeManager.parseDate(transactionDateText, timeFormat)
        val updatedDate = timeManager.parseDate(updatedDateText, timeFormat)

        // An empty updated date hides the whole right container. A non-empty one shows it with the
        // raw text and a formatted spoken description.
        if (updatedDateText.isEmpty()) {
            binding.categoryText.text = transactionDateText

            with(binding.footerContainer) {
                contentDescription = "${stringLoader.getString(ResourceIds2.transactionDateLabel)} ${timeManager.formatDateText(transactionDate, timeFormat, stringLoader)}"
            }

            binding.rightContainer.setGone()
        } else {
            binding.categoryText.text = transactionDateText

            with(binding.footerContainer) {
                contentDescription = "${stringLoader.getString(ResourceIds2.transactionDateLabel)} ${timeManager.formatDateText(transactionDate, timeFormat, stringLoader)}"
            }

            with(binding.rightContainer) {
                show()
                contentDescription = "${stringLoader.getString(ResourceIds2.updatedDateLabel)} ${timeManager.formatDateText(updatedDate, timeFormat, stringLoader)}"
            }

            binding.dateText.text = updatedDateText
        }
    }

    /**
     * size is the total item count and is used only by bindFocus for the position description.
     * Sub-category titles are converted to empty strings before binding, while category titles may
     * still arrive as null.
     */
    fun bindItem(item: TransactionDetailsItem, size: Int) {
        bindSelection(item.spacing)
        bindTitle(item.title)
        bindBalance(item.transactionAmount)
        bindAlias(item.aliasTitle, item.shortedIban, item.productType)
        bindProductImage(item)
        bindCategory(item.category?.title)
        bindIcon(item.icon)
        bindSubCategory(item.subCategory?.title.orEmpty())
        bindDates(item.transactionDate, item.processedTransactionDate)
        bindFocus(size, item.isSelected, item.isNeedRequestFocus)
        bindActionLink(item)
        bindDivider(item.isDivided)
    }
}
