/*
 * Binds one regular account card in the accounts home carousel. bind fills the tags, alias, logo,
 * IBAN, balances, overdraft and withholding views from a RegularAccountCarouselItem, and wires
 * badge, icon, tag and withholding clicks back to AccountsHomeView. Each balance section gets a
 * spoken description from setBalanceContentDescription, which swaps the amount for a hidden-amount
 * phrase in discreet mode. The discreetMode field is fixed per holder, and bind passes that same
 * field to the helpers that take it as a parameter. Card highlight is drawn by setHighlighted:
 * bind uses selection only, while refreshHighlight uses selection or scrolling.
 */
package accounts.carousel

import app.account2.AccountWithHoldingBalanceModel
import accessibility.isTalkBackOverridden
import accessibility.toAnnotatedString
import accountsui.AccountsDrawableIds
import app.resources11.ViewIds
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.calnono.flame.components.view.text.TagType
import com.calnono.one.accounts.ui.databinding.ViewAccountsHomeCarouselRegularItemBinding
import com.calnono.one.accounts.ui.feature.home.AccountsHomeView
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.strings.StringReplacement
import app.productfeatures.ProductFeatures
import app.accounts.decorator.AccountDecorator
import design.DesignColors
import design.DesignDrawables
import app.common.view.formatAmountText
import app.common.view.getColorCompat
import app.common.view.getDrawableCompat
import app.common.view.setAccessibilityFocus
import app.common.view.setAccessibilityImportant
import app.common.view.setAccessibilityImportantNoDescendants
import app.common.view.setAccessibilityInfo
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setGone
import app.common.view.setInvisible
import app.common.view.setVisible
import app.ui.wrapper.FlameImage
import app.resources5.LocalizedStrings
import ui.resources2.StringIds
import app.activity.result.ColorIds
import theme.DrawableIds

class RegularAccountViewHolder(
    private val binding: ViewAccountsHomeCarouselRegularItemBinding,
    private val stringLoader: LocalizedStrings,
    private val accountDecorator: AccountDecorator,
    private val accountsConfig: ProductFeatures,
    private val accountHomeActions: AccountsHomeView,
    private val discreetMode: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Builds the container's spoken label from the carousel size and a 1-based position.
     * layoutPosition is 0-based, so the third of five cards gives size 5, position 3, size 5. The
     * container hides its children from accessibility only when focused, and focus is moved there
     * only when it is also requested.
     */
    private fun setAccessibilityDescription(size: Int, haveFocus: Boolean, needRequestFocus: Boolean) {
        val containerLayout = binding.containerLayout
        containerLayout.contentDescription = stringLoader.formatString(
            StringIds.carousel_position_description,
            StringReplacement.forNumber().withNumber(size),
            StringReplacement.forNumber().withNumber(layoutPosition + 1),
            StringReplacement.forNumber().withNumber(size)
        )
        setAccessibilityImportantNoDescendants(containerLayout, haveFocus)
        if (haveFocus && needRequestFocus) {
            containerLayout.setAccessibilityFocus()
        }
    }

    /**
     * Joins the label and amount with a space for screen readers. In discreet mode the amount is
     * replaced by the hidden-amount phrase, so the value itself is not put in the description.
     */
    private fun View.setBalanceContentDescription(
        label: CharSequence,
        amount: CharSequence,
        discreetMode: Boolean
    ) {
        val shownAmount = if (discreetMode) stringLoader.getString(StringIds.hidden_amount_description) else amount
        contentDescription = "$label $shownAmount"
    }

    private fun bindIban(iban: IbanModel) {
        with(binding.noteText) {
            // Without a BBAN the badge is hidden and the note text is cleared. The content
            // description below is still set, using an empty BBAN.
            if (iban.codBban.isNullOrEmpty()) {
                binding.badgeImage.setGone()
                text = ""
            } else {
                // Too short to format, shown as is
                text = if ((iban.countryCode + iban.checkDigits + iban.codBban).length in 0 until 7) {
                    iban.countryCode + iban.checkDigits + iban.codBban
                } else {
                    // Only a combined length of 7 or more reaches here. Lengths 0 to 6 are shown
                    // unformatted above.
                    accountDecorator.formatIban(iban.countryCode + iban.checkDigits + iban.codBban)
                }
            }
            // The spoken IBAN is always the masked form, whichever visible text was chosen.
            contentDescription = stringLoader.formatString(
                    StringIds.iban_description,
                    StringReplacement.forValue().withText(
                        accountDecorator.maskIban(iban.countryCode + iban.checkDigits + (iban.codBban ?: ""))
                    )
            )
        }
    }

    private fun bindLogo(showLogo: Boolean) {
        // The arrow is made visible first so that a recycled holder that hid it shows it again.
        // The net effect is visible exactly when showLogo is true.
        binding.arrowImage.also { image ->
            image.setVisible()
            if (!showLogo) {
                image.setGone()
            }
        }
    }

    private fun bindOverdraft(showOverdraft: Boolean, overdraftBalance: AmountModel?, discreetMode: Boolean) {
        binding.apply {
            // There are three outcomes. Overdraft enabled with a balance shows the footer with the
            // amount. Enabled without a balance keeps the footer's space but makes it invisible.
            // Disabled removes the footer from the layout.
            if (showOverdraft) {
                if (overdraftBalance != null) {
                    balanceText.text = formatAmountText(
                        amount = overdraftBalance,
                        discreetMode = discreetMode
                    )
                    footerLayout.setBalanceContentDescription(
                        label = subtitleText.text.toString(),
                        amount = " ${balanceText.text}",
                        discreetMode = discreetMode
                    )
                    footerLayout.setVisible()
                } else {
                    footerLayout.setInvisible()
                }
            } else {
                footerLayout.setGone()
            }
        }
    }

    private fun bindOwnershipType(ownershipType: Int?) {
        binding.firstTag.apply {
            val accessibilityManager = ContextCompat.getSystemService(context, AccessibilityManager::class.java)
            // Accessibility extras are applied only while touch exploration is on and TalkBack is
            // not overridden. Otherwise the tag keeps whatever accessibility settings it already
            // had.
            if (accessibilityManager?.isEnabled == true &&
                accessibilityManager.isTouchExplorationEnabled &&
                !isTalkBackOverridden()
            ) {
                setAccessibilityImportant(true)
                contentDescription = (ownershipType?.let { stringLoader.getString(it) ?: "" } ?: "").toAnnotatedString()
                accessibilityTraversalBefore = ViewIds.traversal_anchor
            }

            text = (ownershipType?.let { stringLoader.getString(it) } ?: "").toAnnotatedString()
            // A missing ownership resource id hides the tag. A present id whose string resolves to
            // null still shows the tag, with empty text.
            visibility = if (ownershipType != null) View.VISIBLE else View.GONE
        }
    }

    private fun bindRealBalance(realBalance: AmountModel?, discreetMode: Boolean) {
        binding.apply {
            // Only a non-null real balance updates statusText and shows middleLayout. With null,
            // nothing here changes those views.
            realBalance?.let {
                statusText.text = formatAmountText(
                    amount = it,
                    discreetMode = discreetMode
                )
                middleLayout.setBalanceContentDescription(
                        stringLoader.getString(StringIds.real_balance_label),
                        statusText.text.toString(),
                        discreetMode
                )
                middleLayout.setVisible()
            }
        }
    }

    private fun bindHiddenTag(isHidden: Boolean?) {
        binding.secondTag.apply {
            // The tag is shown when isHidden is true or null and removed only for false. Tapping
            // it asks AccountsHomeView to refresh the accounts.
            visibility = if (isHidden != false) View.VISIBLE else View.GONE
            text = stringLoader.getString(StringIds.hidden_account).toAnnotatedString()
            setType(TagType.PRIMARY)
            setIcon(FlameImage.Resource(AccountsDrawableIds.hidden_tag_icon))
            setCustomImportantForAccessibility(true)
            setClickActionDescription(stringLoader.getString(StringIds.hidden_account).toString())
            setOnClickTag { accountHomeActions.refreshAccounts() }
        }
    }

    private fun bindWithholding(
        accountWithHoldingBalanceModel: AccountWithHoldingBalanceModel?,
        isWithHoldingClickable: Boolean,
        discretMode: Boolean
    ) {
        binding.run {
            // A null withholding model leaves the withholding views untouched, since the when has
            // no other branch.
            when {
                accountWithHoldingBalanceModel != null -> {
                    animationView.setGone()
                    // With no amount, the placeholder and its own spoken text appear only in
                    // read-only configuration; otherwise nothing is shown. With an amount, the
                    // formatted text is shown and also spoken.
                    if (accountWithHoldingBalanceModel.withHoldingBalance?.amount == null) {
                        if (accountsConfig.isReadOnly) {
                            showWithholding(
                                stringLoader.getString(StringIds.withholding_placeholder),
                                isWithHoldingClickable,
                                stringLoader.getString(StringIds.withholding_placeholder_description)
                            )
                        }
                    } else {
                        showWithholding(
                            accountWithHoldingBalanceModel.withHoldingBalance?.amount
                                ?.let { amount ->
                                    formatAmountText(amount = amount, discreetMode = discretMode)
                                }, isWithHoldingClickable
                        )
                    }
                }
            }
        }
    }

    private fun bindWithholdingAmount(
        withholdingAmountText: CharSequence?,
        isWithHoldingClickable: Boolean,
        withholdingAmountVoiceOverText: CharSequence? = null
    ) {
        binding.apply {
            // The label comes from dateText, and the spoken value prefers the voice-over text, so
            // the placeholder path speaks its description. This uses the holder's discreetMode
            // field rather than the discretMode passed to bindWithholding, which is the same value
            // when called through bind.
            detailsLayout.setBalanceContentDescription(
                dateText.text.toString(),
                (withholdingAmountVoiceOverText ?: withholdingAmountText).toString(),
                discreetMode
            )

            counterText.text = withholdingAmountText
            counterText.setVisible()

            // A clickable amount gets an end arrow, the accent color and a throttled listener that
            // calls showDefaultState. Otherwise the drawable and color are reset to their
            // defaults.
            if (isWithHoldingClickable) {
                enableWithholdingClick()
            } else {
                clearWithholdingClick()
            }
        }
    }

    private fun showWithholding(
        withholdingAmountText: CharSequence?,
        isWithHoldingClickable: Boolean,
        withholdingAmountVoiceOverText: CharSequence? = null
    ) {
        binding.detailsLayout.setVisible()
        bindWithholdingAmount(withholdingAmountText, isWithHoldingClickable, withholdingAmountVoiceOverText)
    }

    private fun enableWithholdingClick() {
        binding.counterText.apply {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.arrow_end, 0)
            setTextColor(getColorCompat(ColorIds.accent_text))
            setDefaultThrottledClickListener { accountHomeActions.showDefaultState() }
        }
    }

    private fun clearWithholdingClick() {
        binding.counterText.apply {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            setTextColor(getColorCompat(ColorIds.default_text))
        }
    }

    private fun bindAlias(alias: String?, ownershipType: Int?) {
        // The alias description and ownership label are joined into one spoken string. With no
        // ownership id the label part is empty, which leaves a trailing space.
        val labelDescription = stringLoader.formatString(
                StringIds.alias_description,
                StringReplacement.forValue().withText(alias)
        )
        val accountType = ownershipType?.let { stringLoader.getString(it) ?: "" } ?: ""

        binding.labelText.apply {
            text = alias
            contentDescription = "$labelDescription $accountType"
        }
    }

    private fun bindAvailableBalance(availableBalance: AmountModel?, discreetMode: Boolean) {
        binding.apply {
            // A null balance leaves valueText empty. The description then reads the title with an
            // empty amount, unless discreet mode replaces it.
            valueText.text = availableBalance?.let {
                formatAmountText(
                    amount = it,
                    discreetMode = discreetMode,
                    scaleFormat = TypeScale.TWO_THIRDS_SCALED
                )
            }
            headerLayout.setBalanceContentDescription(
                label = titleText.text.toString(),
                amount = valueText.text.toString(),
                discreetMode = discreetMode
            )
        }
    }

    fun bind(
            item: RegularAccountCarouselItem,
            size: Int
    ) {
        val isSelected = item.isSelected

        binding.apply {
            val ownershipTypeResId: Int? = accountDecorator.getOwnershipResId(item.ownershipType)
            // With export allowed and no withholding model yet, the pair's first flag is set to
            // true before asking AccountsHomeView to show this item. Later binds of the same item
            // therefore skip the request, even while the model is still null.
            if (
                    accountsConfig.isAllowExport &&
                    !item.accountWithHoldingBalance.first &&
                    item.accountWithHoldingBalance.second == null
            ) {
                item.accountWithHoldingBalance = true to item.accountWithHoldingBalance.second
                accountHomeActions.showRegularAccountCarouselItem(item)
            }

            // Without export, detailsLayout is made visible before bindWithholding runs.
            if (!accountsConfig.isAllowExport) {
                detailsLayout.setVisible()
            }
            setHighlighted(isSelected)
            bindHiddenTag(item.isHidden)
            bindOwnershipType(ownershipTypeResId)
            bindAlias(item.alias, ownershipTypeResId)
            bindLogo(accountDecorator.isBankSupported(item.bankId))
            bindIban(item.iban)
            bindAvailableBalance(item.availableBalance, discreetMode)
            bindRealBalance(item.realBalance, discreetMode)
            bindOverdraft(item.isShowOverdraft, item.overdraftBalance, discreetMode)
            bindWithholding(
                accountWithHoldingBalanceModel = item.accountWithHoldingBalance.second,
                isWithHoldingClickable = accountsConfig.isShowHistory,
                discretMode = discreetMode
            )
            // The badge shows the formatted full IBAN, substituting an empty BBAN when it is null.
            badgeImage.setDefaultThrottledClickListener {
                accountHomeActions.showIban(
                    accountDecorator.formatIban(
                        item.iban.countryCode + item.iban.checkDigits + (item.iban.codBban ?: "")
                    )
                )
            }
            iconImage.setDefaultThrottledClickListener {
                accountHomeActions.hideTransactions()
            }
            iconImage.setAccessibilityInfo(voiceOver = valueText)
            // The focus request comes from the item and takes effect only when the card is
            // selected.
            setAccessibilityDescription(size, isSelected, item.isNeedRequestFocus)
        }
    }

    fun refreshHighlight(item: RegularAccountCarouselItem) {
        // Restyles the card without a full rebind. A card being scrolled is drawn highlighted even
        // when it is not selected.
        setHighlighted(item.isSelected || item.isScrolling)
    }

    private fun setHighlighted(highlighted: Boolean) {
        binding.apply {
            // Unhighlighted cards get the card stroke and a plain white body. Highlighted cards
            // get the primary stroke and the gradient background.
            if (!highlighted) {
                cardView.strokeColor = getColorCompat(ColorIds.card_stroke)
                bodyLayout.background = ColorDrawable(getColorCompat(DesignColors.white))
            } else {
                cardView.strokeColor = getColorCompat(DesignColors.primaryColor)
                bodyLayout.background = getDrawableCompat(DesignDrawables.gradient_background_card)
            }
        }
    }
}
