/*
 * Renders one loan entry as a vertical selector with a radio-button check style. The entry's text
 * and amount come from the caller's annotated accessibility model. The `selected` flag and the
 * click callback are turned into decoration, interaction and accessibility objects, which
 * `FlameSelectorVertical` then draws with the given theme. The private preview model shows the
 * expected input: a title, default and selected state descriptions, and a formatted amount.
 */
package app.loans.views

import accessibility.toAnnotatedString
import androidx.compose.runtime.Composable
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.presentation.extension.TypeScale
import flame.selector.Accessibility
import flame.selector.AccessibilityBuilder
import flame.selector.AnnotatedAccessibility
import flame.selector.AnnotatedAccessibilityBuilder
import flame.selector.CheckStyle
import flame.selector.FlameSelectorDecoration
import flame.selector.FlameSelectorDecorationBuilder
import flame.selector.FlameSelectorInteraction
import flame.selector.FlameSelectorInteractionBuilder
import flame.selector.FlameSelectorVertical
import flame.selector.SelectorMode
import app.ids3.IconKeys
import image.ImageSource
import resources.ResourceIds
import strings.stringResource
import text.toAnnotatedTextValue
import text.toTextValue
import theme.FlameTheme
import java.math.BigDecimal

@Composable
fun LoanSelectableOperativeProductItem(
    annotatedAccessibility: AnnotatedAccessibility,
    onClick: () -> Unit,
    selected: Boolean,
    contentDescription: String = "",
    theme: FlameTheme
) {
    // The selector passes its current `SelectorMode` to the click handler, but this wrapper
    // ignores it, so `onClick` fires the same way whether or not the item is already selected.
    val onClickAction = { _: SelectorMode -> onClick() }

    val interaction: FlameSelectorInteraction = FlameSelectorInteractionBuilder().apply {
        setOnClick(onClick = onClickAction)
    }.build()

    val accessibility: Accessibility = AccessibilityBuilder().apply {
        setLogoContentDescription(stringResource(ResourceIds.loanSelectorLabel))
        setDefaultContentDescription(contentDescription)
    }.build()

    val decoration: FlameSelectorDecoration = FlameSelectorDecorationBuilder().apply {
        setIcon(ImageSource.ResourceText(IconKeys.Loan))
        setSelectorType(CheckStyle.RadioButton())
        // The visual state comes only from the caller's `selected` flag (true gives `Selected`,
        // false gives `Default`). A click does not toggle the item, so the caller must update
        // `selected` for the radio button to change.
        setSelectorState(
            if (selected) {
                SelectorMode.Selected
            } else {
                SelectorMode.Default
            }
        )
    }.build()

    // The test tag is a fixed string, so every loan item rendered here carries the same tag.
    FlameSelectorVertical(
        annotatedAccessibility = annotatedAccessibility,
        decoration = decoration,
        interaction = interaction,
        accessibility = accessibility,
        testTag = "linkedLoanAccountSelection_SelectorVertical_loan",
        config = theme
    )
}

/**
 * The sample amount is 123456.78 in the currency resolved from the euro code. It is formatted with
 * the currency symbol at the three-quarters type scale, then wrapped as the default annotated
 * description.
 */
private val previewItem: AnnotatedAccessibility = AnnotatedAccessibilityBuilder().apply {
    setTitle("The biggest loan ever".toTextValue())
    setDefaultStateDescription("1234 5678 9012 3456")
    setSelectedStateDescription("Pending")
    setDefaultAnnotatedDescription(
        AmountModel(
            value = BigDecimal("123456.78"),
            currencyModel = CurrencyModel
                .fromCode(
                    CurrencyModel.EURO.code
                )
        ).toAnnotatedString(
            typeScale = TypeScale.THREE_QUARTERS_SCALED,
            format = CurrencyFormat.SYMBOL
        ).toAnnotatedTextValue()
    )
}.build()
