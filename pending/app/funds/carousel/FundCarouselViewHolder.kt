/*
 * Fills one fund card in a carousel with its alias, tags, masked fund number, balance and
 * profitability, and sets the spoken descriptions and focus colours for each part. The adapter
 * calls bind for a full redraw and calls updateSelectionState or updateFocusState for partial
 * updates. Both bind and updateFocusState use setFocusStyle to swap the card's colours. Product
 * flags decide which parts appear: the pension flag for the first tag, the insurance flag for the
 * share button and onboarding for the profitability block. Discreet mode is fixed per holder and
 * changes both the shown and the spoken amount.
 */
package app.funds.carousel

import accessibility.toAnnotatedString
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.amount.format.AmountFormatter
import app.common.view.NumberSigns
import app.common.view.formatAmountText
import app.common.view.getColorCompat
import app.common.view.setAccessibilityFocus
import app.common.view.setAccessibilityImportantNoDescendants
import app.common.view.setAccessibilityInfo
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setScreenReaderFocusable
import app.ids.main.DrawableIds
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.view.text.TagType
import com.calnono.one.components.extension.hide
import com.calnono.one.components.extension.show
import com.calnono.one.funds.ui.databinding.ItemFundCarouselBinding
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.strings.StringReplacement
import fund.presentation.FundPresenter
import injection.config.ProductFlags
import palette.ColorIds
import trend.TrendDrawableIds

/**
 * The two action callbacks may be null and are then silently skipped. discreetMode is read on
 * every bind and never changes for this holder.
 */
class FundCarouselViewHolder(

    private val stringLoader: LocalizedStrings,
    private val config: ProductFlags,
    private val decorator: FundPresenter,
    private val onShareAction: ((FundsCarouselItem) -> Unit)?,
    private val onProfitabilityAction: ((FundsCarouselItem) -> Unit)?,
    private val binding: ItemFundCarouselBinding,
    private val onHiddenTagClick: () -> Unit,
    private val discreetMode: Boolean

) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Does nothing when no share callback was supplied.
     */
    private fun onShareClick(item: FundsCarouselItem, view: View) {
        onShareAction?.invoke(item)
    }

    private fun onProfitabilityClick(item: FundsCarouselItem, view: View) {
        onProfitabilityAction?.invoke(item)
    }

    /**
     * Chooses between the focused and default colour pairs for the card stroke and the
     * image-layout background. bind passes isSelected, while updateFocusState passes isSelected or
     * isScrolling.
     */
    private fun setFocusStyle(haveFocus: Boolean) {
        if (!haveFocus) {
            binding.run {
                cardView.strokeColor = getColorCompat(this@FundCarouselViewHolder, ColorIds.stroke_default)
                imageLayout.background =
                    ColorDrawable(getColorCompat(this@FundCarouselViewHolder, ColorIds.background_default))
            }
        } else {
            binding.run {
                cardView.strokeColor = getColorCompat(this@FundCarouselViewHolder, ColorIds.stroke_focused)
                imageLayout.background =
                    ColorDrawable(getColorCompat(this@FundCarouselViewHolder, ColorIds.background_focused))
            }
        }
    }

    /**
     * Extension on the binding so the body can reach views directly. If onboarding is not done,
     * the balance, the favourite button and the tags block are hidden and the tags block gets no
     * screen-reader focus.
     */
    private fun ItemFundCarouselBinding.bindProfitability(item: FundsCarouselItem) {
        if (config.isOnboardingDone) {
            balanceView.show()
            favoriteButton.run {
                setDefaultThrottledClickListener { onProfitabilityClick(item, it) }
                show()
            }
            val profitability = item.profitability
            if (profitability != null) {
                // Only positive values get an explicit "+". A negative Float's toString already
                // carries its "-", so 2.5 shows "+" before the 2.5 percentage text, while -1.5
                // gets no prefix. Zero uses the flat line icon.
                val (sign, drawableRes) = when {
                    NumberSigns.isPositive(profitability) -> "+" to TrendDrawableIds.ic_up_black
                    NumberSigns.isNegative(profitability) -> "" to TrendDrawableIds.ic_down_black
                    else -> "" to TrendDrawableIds.ic_line_black
                }
                dateView.apply {
                    text = StringBuilder()
                        .append(sign)
                        .append(
                            stringLoader.formatString(
                                stringId = ResourceIds2.profitability_percentage,
                                substitutions = StringReplacement
                                    .forValue()
                                    .withText(profitability.toString())
                            )
                        )
                    // Puts the trend icon at the end (right) of dateView and no icon on the other
                    // sides.
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0)
                    show()
                }
                item.profitabilityAmount?.let {
                    percentView.apply {
                        // Reuses the sign with a space, e.g. "+ " followed by the formatted
                        // amount.
                        text =
                            "$sign ${it.formatAmountText()}"
                        show()
                    }
                }
                tagsLayout.apply {
                    show()
                    setScreenReaderFocusable(true)
                    // Joins balance, percentage and amount into one description so the tags block
                    // is read as a single focusable unit.
                    contentDescription = "${balanceView.text} ${dateView.text} ${
                        item.profitabilityAmount?.let { AmountFormatter.formatAmount(it) }
                    }"
                }
            } else {
                // Without profitability the date and percent views are hidden and the tags block
                // loses screen-reader focus, but the block itself is not hidden.
                dateView.hide()
                percentView.hide()
                tagsLayout.setScreenReaderFocusable(false)
            }
        } else {
            balanceView.hide()
            favoriteButton.hide()
            tagsLayout.run {
                hide()
                setScreenReaderFocusable(false)
            }
        }
    }

    /**
     * Does a full redraw and returns the same binding it was built with. The description receives
     * size, the 1-based layout position and size again, in that order; for example, the first of
     * three cards gives 3, 1 and 3.
     */
    fun bind(item: FundsCarouselItem, size: Int): ItemFundCarouselBinding {
        val isSelected = item.isSelected
        binding.root.apply {
            tag = item.viewTag
            contentDescription = stringLoader.formatString(
                stringId = ResourceIds2.carousel_item_description,
                substitutions = *arrayOf(
                    StringReplacement
                        .forNumber()
                        .withNumber(size),
                    StringReplacement
                        .forNumber()
                        .withNumber(layoutPosition + 1),
                    StringReplacement
                        .forNumber()
                        .withNumber(size)
                )
            )
            setAccessibilityImportantNoDescendants(isSelected)
            // Focus is moved only when the item is both selected and flagged needRequestFocus.
            if (isSelected && item.needRequestFocus) {
                setAccessibilityFocus()
            }
        }
        val alias = item.alias
        val tag = item.tag
        // The tag shows only if the pension flag is on and the tag is non-empty.
        val showTag: Boolean = config.isPensionEnabled && tag?.isNotEmpty() == true
        // Alias and tag are joined without a separator, so "Savings" with tag "Gold" reads
        // "SavingsGold".
        binding.cardView.contentDescription = alias + (if (showTag) item.tag else "").toString()

        setFocusStyle(isSelected)
        binding.priceView.text = alias

        item.tag?.let {
            with(binding.firstTag) {
                if (showTag) {
                    text = it.toAnnotatedString()
                    show()
                } else {
                    hide()
                }
            }
        }

        with(binding.secondTag) {
            // A null isHidden counts as false, so the hidden chip shows only for an explicit true.
            val isHidden = item.isHidden ?: false
            visibility = if (isHidden) View.VISIBLE else View.GONE

            setText(stringLoader.getString(ResourceIds2.funds_hidden).toAnnotatedString())
            setType(TagType.PRIMARY)
            setIcon(FlameImage.Resource(DrawableIds.ic_hidden))

            setCustomImportantForAccessibility(true)
            setClickActionDescription(
                stringLoader.getString(
                    stringId = ResourceIds2.hidden_tag_action
                ).toString()
            )
            // Tapping the hidden chip calls onHiddenTagClick with no item argument.
            setOnClickTag(onHiddenTagClick)
            setAccessibilityInfo(container = binding.priceView)
        }

        val insuranceEnabled = config.isInsuranceEnabled
        binding.amountView.run {
            text = stringLoader.formatString(
                stringId = ResourceIds2.fund_number,
                substitutions = StringReplacement.forValue().withText(decorator.maskNumber(item.number))
            )
            // The spoken number turns hyphens into ", " and puts a space after every digit that is
            // followed by another digit, so "12-34" becomes "1 2, 3 4" and is read digit by digit.
            contentDescription = stringLoader.formatString(
                stringId = ResourceIds2.fund_carousel_number_description,
                substitutions = StringReplacement
                    .forValue()
                    .withText(
                        decorator.maskNumber(item.number).replace("-", ", ").replace("(\\d)(?=\\d)".toRegex(), "$1 ")
                    )
            )
        }

        binding.shareButton.also {
            // The share button is wired and shown only when the insurance flag is on.
            if (insuranceEnabled) {
                it.setDefaultThrottledClickListener { view ->
                    onShareClick(
                        item,
                        view
                    )
                }
                it.show()
                it.contentDescription = stringLoader.getString(stringId = ResourceIds2.funds_share)
            } else {
                it.hide()
            }
        }

        binding.titleView.text =
            item.amount.formatAmountText(
                typeScale = TypeScale.THREE_QUARTERS_SCALED,
                isDiscreetModeEnabled = discreetMode
            )

        // Uses whatever text subtitleView already holds, because bind never sets it.
        binding.amountLayout.contentDescription = buildContentDescription(
            binding.subtitleView.text,
            AmountFormatter.formatAmount(item.amount),
            discreetMode
        )
        // The profitability block reads balanceView and dateView text when it builds its
        // description.
        binding.bindProfitability(item)

        return binding
    }

    /**
     * Returns the title and amount separated by a space, e.g. "Balance 1,000". In discreet mode
     * the amount is replaced by the localized discreet string.
     */
    private fun buildContentDescription(
        title: CharSequence,
        amount: CharSequence,
        enableDiscreetMode: Boolean
    ): String {
        return "$title " + if (enableDiscreetMode) {
            stringLoader.getString(stringId = ResourceIds2.discreet_amount).toString()
        } else {
            amount
        }
    }

    /**
     * Handles the selection payload. Unlike bind, it moves focus to badgeLayout and does not check
     * needRequestFocus.
     */
    fun updateSelectionState(item: FundsCarouselItem) {
        binding.root.setAccessibilityImportantNoDescendants(item.isSelected)
        if (item.isSelected) {
            binding.badgeLayout.setAccessibilityFocus()
        }
    }

    fun updateFocusState(item: FundsCarouselItem) {
        // The focused style is used while the card is selected or while it is scrolling.
        val haveFocus = item.isSelected || item.isScrolling
        setFocusStyle(haveFocus)
    }
}
