/*
 * Fills the shared summary row view from an account item, covering text, accessibility labels,
 * tags, separators and the action button. It then shows the bank icon when a URL can be derived
 * from the account. bind returns the configured row view, so the caller can keep working with it.
 */
package accountsummary.adapter

import androidx.recyclerview.widget.RecyclerView
import app.common.view.iconUrlForBank
import app.common.view.setVisible
import app.summary3.SummaryDetailAccountItem
import com.calnono.one.components.databinding.OneSummaryListViewItemBinding
import com.calnono.one.components.extension.hide
import com.calnono.one.components.view.cardview.OneOperativeSummaryItemView
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.presentation.manager.image.ImageManager

internal class AccountItemViewHolder(private val binding: OneSummaryListViewItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        accountItem: SummaryDetailAccountItem,
        imageManager: ImageManager,
        isFirst: Boolean,
        isLast: Boolean
    ): OneOperativeSummaryItemView = binding.summaryItem.apply {
        // The first and last flags come from the caller and decide how the row joins its
        // neighbours in the block.
        setEmbeddedVisibility(isFirst, isLast)
        title = accountItem.title
        subtitle = accountItem.name
        info = accountItem.alias
        description = accountItem.accountDecorator
        contentPaddingBottom = accountItem.contentPaddingBottom
        suffixIdTag = accountItem.tagIDSuffix
        accessibilityTitle = accountItem.accessibilityTitle
        accessibilitySubTitle = accountItem.accessibilityAlias
        accessibilityAccount = accountItem.accessibilityAccount
        accessibilityDescription = accountItem.accessibilityDescription
        accessibilityImage = accountItem.accessibilityAccountImage
        accessibilityLinkButton = accountItem.accessibilityActionTitle
        showSeparators = accountItem.showSeparators
        extraInfo = accountItem.extraInfo
        linkButton = accountItem.actionTitle
        // The lambda reads the item's listener only when the click fires. A null listener makes
        // the click do nothing.
        clickAction = { accountItem.onActionClickListener?.invoke(accountItem) }
        descriptionTag = accountItem.descriptionTag
        iconTag = accountItem.iconTag
        showSeparators = accountItem.showSeparators
        // Only the top row of the block asks for accessibility focus, so a screen reader starts at
        // the first entry.
        if (isFirst) {
            requestNoteAccessibilityFocus()
        }

        // A null account falls back to an empty IbanModel. The image view is made visible and
        // loaded only when iconUrlForBank returns a non-null URL.
        iconUrlForBank(accountItem.account ?: IbanModel())?.let { iconUrl ->
            imageView.setVisible()
            // The icon URL is relative. A failed load hides the image view again.
            imageManager.loadImage(
                resImage = iconUrl,
                resType = ImageManager.ResType.URL_RELATIVE,
                imageView = imageView,
                onError = { imageView.hide() }
            )
        }
    }
}
