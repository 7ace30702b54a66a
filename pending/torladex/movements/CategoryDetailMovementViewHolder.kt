/*
 * Renders one TransactionItem of a category detail list as a RecyclerView row. The row shows
 * title, amount, subcategory, shortened IBAN, a bank or card image, an optional category icon and
 * either one edit action or a divided tag. bind is the only public entry: it fills the texts,
 * picks the imagery by product type through imageManager, sets action visibility from the item's
 * transactionEditable codes and connects clicks to the three constructor callbacks. A single
 * content description for the whole row is built from the same item so accessibility services read
 * it in one pass.
 */
package torladex.movements

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.components.extension.show
import com.calnono.one.domain.common.extension.isNegative
import com.calnono.one.torladex.domain.model.TorlaDexProductTypeRequestModel
import com.calnono.one.torladex.ui.databinding.TorlaDexCategoryDetailMovementItemBinding
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.presentation.manager.image.ImageManager
import currency.format.CurrencyFormatOptions
import app.feature.common.MaskingFormatter
import app.torladex.datecomparison.bankLogoPath
import app.torladex.datecomparison.cardLogoPath
import app.torladex.datecomparison.categoryIconPath
import app.images.CardImageProvider
import torladex.ui.TransactionsListItem.TransactionsItem as TransactionItem
import app.resourceids2.Drawables
import strings.CoreStrings
import app.resources5.LocalizedStrings
import app.common.view.formatAmountText
import app.common.view.getDrawableCompat
import app.common.view.setDefaultThrottledClickListener

/**
 * The three lambdas are the row's outputs: onAction for a tap on the row, and onEditCategory and
 * onEditDate for the two action buttons.
 */
class CategoryDetailMovementViewHolder(
    private val binding: TorlaDexCategoryDetailMovementItemBinding,
    private val stringLoader: LocalizedStrings,
    private val imageManager: ImageManager,
    private val decorator: MaskingFormatter,
    private val coreConfig: CurrencyFormatOptions,
    private val productLogoProvider: CardImageProvider,
    private val onAction: (item: TransactionItem) -> Unit,
    private val onEditCategory: (item: TransactionItem) -> Unit,
    private val onEditDate: (item: TransactionItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private fun buildContentDescription(item: TransactionItem): CharSequence {
        // The value is turned into an Int and used as a string resource id. A null value or a
        // missing string adds empty text.
        val recurrentConceptDescription = item.iconContentDescription?.let {
            stringLoader.getString(it.toInt()).orEmpty()
        }.orEmpty()
        val itemTypeDescription =
            if (item.productType == TorlaDexProductTypeRequestModel.ACCOUNT) {
                stringLoader.getString(CoreStrings.account_type_description)
            } else {
                stringLoader.getString(CoreStrings.card_type_description)
            }
        // Reads the action buttons' current visibility and follows the tagView rule: the divided
        // text is added only when both actions are hidden and the item is divided.
        val divideMovementDescription =
            if (binding.secondaryAction.isVisible || binding.primaryAction.isVisible || !item.isDivided) "" else stringLoader.getString(
                CoreStrings.divided_movement_description
            )

        // Parts are joined with " , ", and an empty part still leaves its separators. Asterisks
        // are removed from shortedIban so masking characters are not read aloud; for example
        // "**1234" is spoken as "1234".
        return "${item.title} , ${
            formatAmountText(item.transactionAmount, typeScale = TypeScale.NO_SCALED)
        } , ${
            stringLoader.getString(CoreStrings.subcategory_label)
        } ${item.subcategory} , $recurrentConceptDescription , $itemTypeDescription ${
            item.shortedIban.toString().replace("*", "")
        } , $divideMovementDescription"
    }

    private fun onItemClick(
        item: TransactionItem,
        view: View
    ) = onAction.invoke(item)

    private fun bindAccountImage(
        binding: TorlaDexCategoryDetailMovementItemBinding,
        item: TransactionItem
    ) {
        with(binding.leadingIcon) {
            // Own-bank items fall back to a different placeholder when the relative logo path
            // built from bankId and countryCode fails to load.
            val fallback = if (item.isOwnBankItem) Drawables.ownBankPlaceholder else Drawables.bankPlaceholder
            imageManager.loadImage(
                imageUrl = bankLogoPath(item.bankId, item.countryCode),
                resType = ImageManager.ResType.URL_RELATIVE,
                imageView = binding.leadingIcon,
                fallbackId = fallback
            )
            show()
        }
    }

    private fun bindCreditCardImage(
        binding: TorlaDexCategoryDetailMovementItemBinding,
        item: TransactionItem
    ) {
        with(binding.trailingIcon) {
            // With no card image URL, the fallback drawable is set directly and nothing is loaded.
            // Otherwise own-bank cards load their own absolute URL, while other cards load the
            // bank card logo path.
            val fallback = if (item.isOwnBankItem) decorator.visibleDigits else Drawables.cardPlaceholder

            if (item.cardImageAbsoluteUrl.isNullOrEmpty())
                setImageDrawable(getDrawableCompat(fallback))
            else
                imageManager.loadImage(
                    imageUrl = if (item.isOwnBankItem)
                        item.cardImageAbsoluteUrl.toString()
                    else
                        cardLogoPath(item.bankId, item.countryCode),
                    resType = ImageManager.ResType.URL_ABSOLUTE,
                    imageView = binding.trailingIcon,
                    fallbackId = fallback
                )

            show()
        }
    }

    fun bind(item: TransactionItem) = with(binding) {
        subtitleText.text = item.title

        statusText.apply {
            text = item.subcategory
            visibility = if (item.subcategory.isNotEmpty()) View.VISIBLE else View.GONE
        }

        titleText.text = formatAmountText(item.transactionAmount, typeScale = TypeScale.NO_SCALED)

        // Only ACCOUNT and CREDIT_CARD bind an image; any other product type leaves both icon
        // views as they were.
        when (item.productType) {
            TorlaDexProductTypeRequestModel.ACCOUNT -> {
                bindAccountImage(binding, item)
            }

            TorlaDexProductTypeRequestModel.CREDIT_CARD -> {
                bindCreditCardImage(binding, item)
            }
        }
        amountText.text = item.shortedIban

        // INVISIBLE rather than GONE, so the separator keeps its layout space on negative amounts.
        separator.visibility = if (item.transactionAmount.isNegative)
            View.INVISIBLE
        else
            View.VISIBLE

        // The listener is replaced on every bind, so a recycled row always reports the item it
        // currently shows.
        contentLayout.setDefaultThrottledClickListener {
            onItemClick(item, it)
        }

        contentLayout.contentDescription = buildContentDescription(item)

        iconImage.apply {
            visibility = if (item.isShowCategoryIcon) View.VISIBLE else View.GONE
            // The icon is loaded only when it is visible and a category exists. Its URL combines
            // the category style's icon path with imageBaseUrl.
            item.category?.takeIf { visibility == View.VISIBLE }?.let {
                val iconImage = categoryIconPath(it.style.getIconPath(), coreConfig.imageBaseUrl).toString()
                imageManager.loadImage(iconImage, ImageManager.ResType.URL_RELATIVE, this)
            }
        }

        // NATURE_CATEGORY (0) in transactionEditable enables the category edit, except on child
        // items.
        primaryAction.apply {
            visibility = if (item.transactionEditable?.isNotEmpty() == true &&
                item.transactionEditable?.contains(NATURE_CATEGORY) == true &&
                !item.isChild
            ) {
                View.VISIBLE
            } else View.GONE
        }

        // Shown only when the category action is hidden, so at most one action appears. This
        // depends on primaryAction being set just above. Example: a non-child item with codes [0,
        // 1] shows only the primary action, while a child item with the same codes shows only the
        // secondary one.
        secondaryAction.apply {
            visibility = if (item.transactionEditable?.isNotEmpty() == true &&
                item.transactionEditable?.contains(EXECUTION_DATE) == true &&
                !binding.primaryAction.isVisible
            ) View.VISIBLE else View.GONE
        }

        // The divided tag takes the place of the actions: it appears only when neither action is
        // visible and the item is divided.
        tagView.visibility =
            if (!binding.secondaryAction.isVisible && !binding.primaryAction.isVisible && item.isDivided) View.VISIBLE else View.GONE

        // Both click actions are attached even when their buttons are hidden, and each captures
        // the current item.
        primaryAction.setClickAction { onEditCategory.invoke(item) }
        secondaryAction.setClickAction { onEditDate.invoke(item) }
    }

    /**
     * Codes as they appear in an item's transactionEditable list.
     */
    private companion object {
        const val EXECUTION_DATE = 1
        const val NATURE_CATEGORY = 0
    }
}
