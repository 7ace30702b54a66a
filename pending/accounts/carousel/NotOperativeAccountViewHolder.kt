/*
 * Binds one not-operative account to a carousel card: the title, an IBAN line with an arrow that
 * opens the formatted IBAN, the balance, a badge, a hidden-account tag and an accessibility
 * description. bind fills the views from the item and then calls bindHiddenTag and
 * updateContentDescription. The description reads the holder's layoutPosition, so it assumes the
 * holder is bound at its current adapter position. discreetMode and the badge provider are fixed
 * at construction, so every item bound by this holder uses the same values.
 */
package accounts.carousel

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.accounts.decorator.AccountDecorator
import app.binding.ValueProvider
import app.common.view.formatAmountText
import app.common.view.setAccessibilityFocus
import app.common.view.setAccessibilityImportant
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setGone
import app.resources11.DrawableIds
import app.resources5.LocalizedStrings
import app.strings.StringIds
import app.ui.wrapper.FlameImage
import accessibility.toAnnotatedString
import com.calnono.flame.components.view.text.TagType
import com.calnono.one.accounts.ui.databinding.ViewAccountsHomeCarouselNotOperativeItemBinding
import com.calnono.one.accounts.ui.feature.home.AccountsHomeView
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.strings.StringReplacement

class NotOperativeAccountViewHolder(
    private val binding: ViewAccountsHomeCarouselNotOperativeItemBinding,
    private val accountDecorator: AccountDecorator,
    private val accountHomeActions: AccountsHomeView,
    private val notOperativeAccountModelTypeDecorator: ValueProvider,
    private val stringLoader: LocalizedStrings,
    private val discreetMode: Boolean
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: NotOperativeAccountCarouselItem, size: Int) = with(binding) {
        titleText.text = item.alias
        // A null or empty BBAN hides the arrow and leaves the IBAN line empty, so there is nothing
        // to open.
        amountText.text = if (item.iban.codBban.isNullOrEmpty()) {
            arrowImage.setGone()
            ""
        } else {
            // The IBAN is built by joining the country code, the check digits and the BBAN. For
            // example, "ES" + "12" + "34" gives 6 characters, which is shown raw, while "ES" +
            // "12" + "3456" gives 8 characters and goes through formatIban.
            val ibanNumber = item.iban.countryCode + item.iban.checkDigits + item.iban.codBban.orEmpty()
            // Short numbers are shown as they are, longer ones go through the decorator
            if (ibanNumber.length in (0..6)) ibanNumber
            else accountDecorator.formatIban(ibanNumber)
        }
        // The click handler rebuilds the same string and always formats it, whatever its length.
        arrowImage.setDefaultThrottledClickListener {
            accountHomeActions.showIban(accountDecorator.formatIban(
                item.iban.countryCode + item.iban.checkDigits + item.iban.codBban.orEmpty()
            ))
        }
        iconImage.setDefaultThrottledClickListener {
            accountHomeActions.showEmptyState()
        }
        // A null available balance leaves the text null, which clears any value shown earlier.
        dateText.text = item.availableBalance?.let {
            it.formatAmountText(
                typeScale = TypeScale.HALF_SCALED,
                discreetMode = discreetMode
            )
        }
        // The badge comes from the provider, not from the item, so every card bound by this holder
        // shows the same drawable.
        badgeImage.setImageResource(notOperativeAccountModelTypeDecorator.getValue())
        bindHiddenTag(item.isHidden)
        updateContentDescription(size, item.isSelected, item.needsRequestFocus)
    }

    private fun ViewAccountsHomeCarouselNotOperativeItemBinding.updateContentDescription(
        listSize: Int,
        isSelected: Boolean,
        needsRequestFocus: Boolean
    ) {
        // layoutPosition is zero-based, so one is added. The third card in a list of five gives
        // the arguments 5, 3, 5.
        this.containerLayout.contentDescription = stringLoader.formatString(
            StringIds.common_view_item_of_base,
            StringReplacement.forNumber().withNumber(listSize),
            StringReplacement.forNumber().withNumber(layoutPosition + 1),
            StringReplacement.forNumber().withNumber(listSize)
        )
        // Only the selected card is marked important for accessibility.
        containerLayout.setAccessibilityImportant(isSelected)
        // Focus is moved only when the card is selected and the item asks for focus.
        if (isSelected && needsRequestFocus) {
            containerLayout.setAccessibilityFocus()
        }
    }

    private fun bindHiddenTag(isHidden: Boolean?) = with(binding.statusTag) {
        // A null isHidden shows the tag, the same as true.
        isVisible = isHidden ?: true
        text = stringLoader.getString(StringIds.hidden_account).toAnnotatedString()
        type = TagType.PRIMARY
        icon = FlameImage.Resource(DrawableIds.hiddenAccountIcon)
        customImportantForAccessibility = true
        clickActionDescription = stringLoader.getString(StringIds.hidden_account).toString()
        // Tapping the tag asks the home view to refresh the accounts.
        onClickTag = { accountHomeActions.refreshAccounts() }
    }
}
