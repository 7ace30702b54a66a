/*
 * Fills one scaled movement row from a TransactionsItem and wires its clicks. bind is the only
 * entry point. It writes the title, subcategory, amount and IBAN text, passes the product image to
 * bindAccountImage or bindCreditCardImage by product type, and loads the category icon. It also
 * sets the accessibility text from buildContentDescription on the content layout. The edit buttons
 * and the tag depend on transactionEditable, isChild and isDivided. Row taps go to action, and the
 * edit buttons go to onEditCategory and onEditDate.
 */
package torladex.movements

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.common.view.formatAmountText
import app.common.view.getDrawableCompat
import app.common.view.setDefaultThrottledClickListener
import app.feature.common.MaskingFormatter
import app.images.CardImageProvider
import app.resourceids2.Drawables
import app.resources5.LocalizedStrings
import app.resources.ResourceIds
import com.calnono.one.components.extension.show
import com.calnono.one.domain.common.extension.isNegative
import com.calnono.one.torladex.domain.model.TorlaDexProductTypeRequestModel
import com.calnono.one.torladex.ui.databinding.TorlaDexCategoryDetailMovementItemScaledBinding
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.presentation.manager.image.ImageManager
import currency.format.CurrencyFormatOptions
import torladex.ui.TransactionsListItem.TransactionsItem as TransactionItem
import app.torladex.datecomparison.bankLogoPath
import app.torladex.datecomparison.cardLogoPath
import app.torladex.datecomparison.categoryIconPath

class MovementItemScaledViewHolder(
    private val binding: TorlaDexCategoryDetailMovementItemScaledBinding,
    private val stringLoader: LocalizedStrings,
    private val imageManager: ImageManager,
    private val decorator: MaskingFormatter,
    private val coreConfig: CurrencyFormatOptions,
    private val productLogoProvider: CardImageProvider,
    private val action: (torladex.ui.TransactionsListItem.TransactionItem) -> Unit,
    private val onEditCategory: (torladex.ui.TransactionsListItem.TransactionItem) -> Unit,
    private val onEditDate: (torladex.ui.TransactionsListItem.TransactionItem) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Joins the title, the unscaled amount, the prefix with the subcategory, the category label,
     * the product label and the IBAN, using single spaces. A null iconContentDescription leaves an
     * empty slot, so two spaces then sit side by side.
     */
    private fun buildContentDescription(item: TransactionItem): CharSequence {
        val categoryDescription =
            item.iconContentDescription?.let {
                stringLoader.getString(it)
            } ?: ""

        // Only ACCOUNT gets the account label; every other product type, credit cards included, is
        // described with the card label.
        val entityContentDescription = if (item.productType == TorlaDexProductTypeRequestModel.ACCOUNT) {
            stringLoader.getString(ResourceIds.accountProductDescription)
        } else {
            stringLoader.getString(ResourceIds.cardProductDescription)
        }

        return buildString {
            append(item.title)
            append(" ")
            append(item.transactionAmount.formatAmountText(typeScale = TypeScale.NO_SCALED))
            append(" ")
            append(stringLoader.getString(ResourceIds.subcategoryDescriptionPrefix))
            // The prefix is joined straight to the subcategory with no space between them.
            append(item.subcategory)
            append(" ")
            append(categoryDescription)
            append(" ")
            append(entityContentDescription)
            append(" ")
            // Every asterisk is removed from the masked IBAN text before it is read, so a value
            // like ****1234 becomes 1234.
            append(item.shortedIban.toString().replace("*", ""))
        }
    }

    /**
     * Loads the bank logo into the leading icon from a relative path built from bankId and
     * countryCode. The fallback placeholder is chosen by the item's flag, and the icon is then
     * made visible.
     */
    private fun bindAccountImage(
        binding: TorlaDexCategoryDetailMovementItemScaledBinding,
        item: TransactionItem,
    ) {
        binding.leadingIcon.run {

            val defaultPlaceholder = if (item.isSantanderItem) {
                Drawables.santanderAccountPlaceholder
            } else {
                Drawables.accountPlaceholder
            }
            imageManager.loadImage(
                relativeUrl = bankLogoPath(
                    bankId = item.bankId,
                    countryCode = item.countryCode
                ),
                resType = ImageManager.ResType.URL_RELATIVE,
                view = binding.leadingIcon,
                fallbackDrawable = defaultPlaceholder

            )

            show()
        }
    }

    /**
     * Puts the card image or a placeholder into the trailing icon and then shows it. When
     * cardImageAbsoluteUrl is present, flagged items load that URL and others load the bank's card
     * logo path. When it is null or empty, the placeholder drawable is set directly and nothing is
     * loaded.
     */
    private fun bindCreditCardImage(
        binding: TorlaDexCategoryDetailMovementItemScaledBinding,
        item: TransactionItem,
    ) {
        binding.trailingIcon.run {


            val defaultCardPlaceholder = if (item.isSantanderItem) {
                decorator.visibleDigits
            } else {
                Drawables.cardPlaceholder
            }
            if (!item.cardImageAbsoluteUrl.isNullOrEmpty()) {
                val pathBank = if (item.isSantanderItem) {
                    item.cardImageAbsoluteUrl.toString()
                } else {
                    cardLogoPath(item.bankId, item.countryCode)
                }
                imageManager.loadImage(
                    relativeUrl = pathBank,
                    resType = ImageManager.ResType.URL_ABSOLUTE,
                    view = binding.trailingIcon,
                    fallbackDrawable = defaultCardPlaceholder
                )
            } else {
                setImageDrawable(getDrawableCompat(defaultCardPlaceholder))
            }

            show()
        }
    }

    fun bind(item: TransactionItem) {
        binding.run {
            subtitleText.text = item.title
            statusText.run {
                text = item.subcategory
                // GONE rather than INVISIBLE, so an empty subcategory takes no space in the row.
                visibility = if (item.subcategory.isNotEmpty()) View.VISIBLE else View.GONE
            }
            titleText.text = item.transactionAmount.formatAmountText(
                typeScale = TypeScale.NO_SCALED,
            )
            // Only ACCOUNT and CREDIT_CARD load a product image: accounts go into the leading icon
            // and cards into the trailing icon.
            when (item.productType) {
                TorlaDexProductTypeRequestModel.ACCOUNT -> bindAccountImage(this, item)
                TorlaDexProductTypeRequestModel.CREDIT_CARD ->
                    bindCreditCardImage(
                        this,
                        item,
                    )
            }
            amountText.text = item.shortedIban
            // INVISIBLE keeps the separator's space, so rows with negative and positive amounts
            // keep the same layout.
            separator.visibility = if (item.transactionAmount.isNegative) View.INVISIBLE else View.VISIBLE
            contentLayout.run {
                contentDescription = buildContentDescription(item)
                setDefaultThrottledClickListener { action(item) }
            }

            val iconImage = iconImage
            iconImage.visibility = if (item.isShowCategoryIcon) View.VISIBLE else View.GONE
            // The category icon is fetched only when a category exists and isShowCategoryIcon has
            // made the view visible. The relative path comes from the style's icon name and
            // coreConfig.locale.
            item.category?.let {
                if (iconImage.visibility == View.VISIBLE) {
                    val url = categoryIconPath(it.style.iconName, coreConfig.locale).toString()
                    imageManager.loadImage(
                        relativeUrl = url,
                        resType = ImageManager.ResType.URL_RELATIVE,
                        view = binding.iconImage
                    )
                }
            }
            // Code 0 in transactionEditable shows primaryAction, which calls onEditCategory,
            // except on child items. A null or empty list hides it.
            primaryAction.isVisible =
                item.transactionEditable?.run { isNotEmpty() && contains(0) } == true && !item.isChild
            // Code 1 shows secondaryAction, which calls onEditDate, only while primaryAction is
            // hidden, so at most one edit button is visible. For example, [0, 1] shows only the
            // primary button when isChild is false, and only the secondary button when isChild is
            // true.
            secondaryAction.isVisible =
                item.transactionEditable?.run { isNotEmpty() && contains(1) } == true && !primaryAction.isVisible
            // The tag only shows for divided movements when no edit action is visible
            tagView.isVisible = !(primaryAction.isVisible || secondaryAction.isVisible || !item.isDivided)
            // The click actions are set again on each bind, so the lambdas capture the item
            // currently bound.
            primaryAction.setClickAction {
                onEditCategory(item)
            }
            secondaryAction.setClickAction {
                onEditDate(item)
            }
        }
    }
}
