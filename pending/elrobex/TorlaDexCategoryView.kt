/*
 * Shows one category row by pushing each property into the inflated views as soon as it is set:
 * title, icon, amount, movement count, percentage, divider, scope bar and view tags. The setters
 * read binding, stringLoader, imageManager and coreConfig, so all four must be assigned before any
 * property is set. Percentage and torlaDexType share updateDescriptions, which needs a non-null
 * type, so torlaDexType has to be set first. Title, icon and totalAmount ignore null by leaving
 * the views as they were, while still storing null in the field.
 */
package elrobex

import android.view.View
import androidx.compose.ui.text.AnnotatedString
import androidx.constraintlayout.widget.ConstraintLayout
import app.amount.format.AmountFormatter
import app.common.view.formatAmountText
import app.common.view.getDrawableCompat
import app.common.view.setDefaultThrottledClickListener
import app.torladex.datecomparison.categoryIconPath
import app.torladex.tags.OtherCategoryView
import app.resourceids2.Drawables
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.one.components.extension.show
import com.calnono.one.domain.common.extension.isGreaterThan
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.torladex.domain.model.TorlaDexInfoTypeModel
import com.calnono.one.torladex.ui.databinding.TorlaDexOtherCategoriesItemBinding
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.strings.StringReplacement
import currency.format.CurrencyFormatOptions
import java.math.BigDecimal

class TorlaDexCategoryView protected constructor(
) : ConstraintLayout(null) {

    lateinit var stringLoader: LocalizedStrings
    lateinit var imageManager: ImageManager
    lateinit var coreConfig: CurrencyFormatOptions

    /**
     * Every setter reads this binding, so setting any property before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: TorlaDexOtherCategoriesItemBinding

    var title: CharSequence? = null
        set(value) {
            // A null title leaves the old text and description in place; a non-null title fills
            // amountText and is also used in the container's spoken description.
            value?.let {
                binding.run {
                    amountText.text = it
                    container.contentDescription = stringLoader.formatString(
                        ResourceIds2.categoryDescription,
                        StringReplacement.forValue().withText(it)
                    )
                }
            }
            field = value
        }
    var icon: String? = null
        set(value) {
            value?.let {
                // The value is a category code that becomes a path under coreConfig.pathPrefix, so
                // the image manager loads it as URL_RELATIVE; show() runs first so the view is
                // visible whatever its earlier state.
                val url = categoryIconPath(
                    categoryCode = it,
                    pathPrefix = coreConfig.pathPrefix,
                ).toString()
                binding.categoryIcon.run {
                    show()
                    imageManager.loadImage(
                        fileName = url,
                        resType = ImageManager.ResType.URL_RELATIVE,
                        view = this
                    )
                }
            }
            field = value
        }
    var clickAction: (() -> Unit)? = null
        set(value) {
            // The listener is installed again on each set and calls the captured value, so setting
            // null leaves a listener that does nothing rather than removing it.
            binding.container.setDefaultThrottledClickListener { value?.invoke() }
            field = value
        }
    var torlaDexType: TorlaDexInfoTypeModel? = null
        set(value) {
            field = value
            // Only a non-null type refreshes the texts, because updateDescriptions throws when the
            // type is null.
            if (value != null) updateDescriptions()
        }
    var percentage: Double = 0.0
        set(value) {
            field = value
            // This setter always refreshes, so setting a percentage while torlaDexType is still
            // null throws NoWhenBranchMatchedException.
            updateDescriptions()
        }
    var totalAmount: AmountModel? = null
        set(value) {
            value?.let {
                binding.categoryName.run {
                    text = it.formatAmountText(
                        typeScale = TypeScale.THREE_QUARTERS_SCALED
                    )
                    // The positive background is set only when the amount is above zero; a zero or
                    // negative amount keeps whatever background the view already has.
                    if (it.value.isGreaterThan(BigDecimal.ZERO)) {
                        background = getDrawableCompat(Drawables.positiveAmountBackground)
                    }
                    contentDescription = AmountFormatter.formatAmount(it)
                }
            }
            field = value
        }
    var movements: Int = 0
        set(value) {
            with(binding) {
                // Exactly 1 picks the singular label; every other count, including 0, uses
                // movementsLabel.
                valueText.text = if (value == 1) {
                    stringLoader.formatString(
                        ResourceIds2.movementLabel,
                        StringReplacement.forNumber().withNumber(value)
                    )
                } else {
                    stringLoader.formatString(
                        ResourceIds2.movementsLabel,
                        StringReplacement.forNumber().withNumber(value)
                    )
                }
            }
            field = value
        }
    var showSeparator: Boolean = false
        set(value) {
            // GONE rather than INVISIBLE, so a hidden divider takes no layout space.
            binding.topDivider.visibility = if (value) View.VISIBLE else View.GONE
            field = value
        }
    var showScopeBar: Boolean = false
        set(value) {
            binding.scopeBar.visibility = if (value) View.VISIBLE else View.GONE
            field = value
        }
    var scopeBarLabel: AnnotatedString? = null
        set(value) {
            binding.scopeBar.setLabel(value)
            field = value
        }
    var scopeBarValue: AnnotatedString? = null
        set(value) {
            binding.scopeBar.setValue(value)
            field = value
        }
    var scopeBarProgress: Float? = null
        set(value) {
            // A null progress is drawn as 0f while the field keeps null, so the getter can tell an
            // unset value from zero.
            binding.scopeBar.progress = value ?: 0f
            field = value
        }
    var scopeBarClick: (() -> Unit)? = null
        set(value) {
            binding.scopeBar.onClick = value
            field = value
        }
    var suffixIdTag: String? = null
        set(value) {
            binding.run {
                // Each view's tag is its OtherCategoryView id joined with the suffix, so rows with
                // different suffixes carry distinct tags.
                val id = OtherCategoryView()
                container.tag = id.container + value
                amountText.tag = id.title + value
                categoryIcon.tag = id.icon + value
                categoryName.tag = id.amount + value
                percentageText.tag = id.percentage + value
                valueText.tag = id.movements + value
            }
            field = value
        }

    private fun updateDescriptions() {
        binding.run {
            // Values strictly between 0 and 1 show as "<1", and all others are rounded to whole
            // numbers: 0.4 gives "<1", 0.0 gives "0" and 12.6 gives "13".
            val percentageValue =
                percentage.takeIf { !(it < 1.0 && it > 0.0) }
                    ?.let { "%.0f".format(it) }
                    ?: "<1"
            percentageText.text =
                stringLoader.formatString(
                    resId = ResourceIds2.percentageLabel,
                    replacement = StringReplacement.forNumber().withText(percentageValue)
                )
            // The spoken description reuses the same percentage text with wording chosen by
            // torlaDexType; a null type reaches the null branch and throws.
            stringLoader.formatString(
                resId = when (torlaDexType) {
                    TorlaDexInfoTypeModel.SPENT -> ResourceIds2.spentPercentageDescription
                    TorlaDexInfoTypeModel.PAID -> ResourceIds2.paidPercentageDescription
                    TorlaDexInfoTypeModel.INCOME -> ResourceIds2.incomePercentageDescription
                    null -> throw NoWhenBranchMatchedException()
                },
                StringReplacement.forNumber().withText(percentageValue)
            ).run {
                percentageText.contentDescription = this
            }
        }
    }
}
