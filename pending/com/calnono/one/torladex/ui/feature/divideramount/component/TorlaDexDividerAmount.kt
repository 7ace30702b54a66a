/*
 * Draws one section that shows an AmountModel, either read-only or as an editable amount field,
 * followed by a category row and a bottom divider. The caller's dividerType picks the layout.
 * NO_EDITABLE shows only the heading here and prints the formatted amount beside the category. Any
 * other value shows the heading with an optional edit link, a label and an amount input. The
 * composable keeps no state of its own. User events go out through the callbacks, so the display
 * changes only when the caller recomposes it with a new model, category or flags.
 */
package com.calnono.one.torladex.ui.feature.divideramount.component

import amountformat.toAmountValue
import amountformat.toCurrencySymbol
import amountformat.toFormattedText
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import eu.pelravex.vas.categories.Category
import categories.Subcategory
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputConfig
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputData
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputDecoration
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputInteraction
import com.calnono.flame.components.view.v2.input.textinput.amountinput.FlameAmountInput
import com.calnono.one.domain.common.extension.isNotNullOrZero
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import composeutils.formatted
import composeutils.testTagId
import accessibility.toAnnotatedString
import designsystem.R as DesignSystemR
import imagesource.ImageSource
import inputactions.AmountInputActions
import numberformat.decimalSeparator
import numberformat.groupingSeparator
import palette.Palette
import resources.R
import separators.AmountSeparators
import testtags.DividerAmountTags
import theme.DesignTheme
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * isEnabled defaults to false, so the edit link stays hidden unless the caller asks for it. The
 * input field itself is always built enabled, whatever this flag says. Spacing, typography and
 * colours all come from theme.
 */
@Composable
fun TorlaDexDividerAmount(
    theme: DesignTheme,
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    category: Category?,
    subcategory: Subcategory?,
    model: AmountModel,
    inputActions: AmountInputActions,
    dividerType: DividerType,
    isEnabled: Boolean = false,
    onSecondaryAction: () -> Unit = {},
    onLinkClick: () -> Unit = {},
    onAmountChange: (BigDecimal) -> Unit = {},
    onAmountClick: () -> Unit = {}
) {
    // The column has top and side padding but no bottom padding. Space at the bottom comes from
    // the padding on the closing Divider.
    Column(
        modifier
            .fillMaxWidth()
            .padding(
                top = theme.spacing.large,
                start = theme.spacing.medium,
                end = theme.spacing.medium
            )
    ) {
        // In the read-only case the heading gets its own bottom padding because no label or input
        // follows it. The amount is shown later, at the end of the category row.
        if (dividerType == DividerType.NO_EDITABLE) {
            Text(
                text,
                Modifier
                    .padding(bottom = theme.spacing.medium)
                    .testTagId(DividerAmountTags().title.toString()),
                style = theme.typography.heading(true)
            )
        } else {
            // SpaceBetween pushes the optional edit link to the far end of the row, opposite the
            // heading.
            Row(
                modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text,
                    Modifier.testTagId(DividerAmountTags().title.toString()),
                    style = theme.typography.heading(true)
                )
                // Only this flag controls whether the edit link is shown. Clicking the link calls
                // onLinkClick, and the link's text and content description come from the same
                // string resource.
                if (isEnabled) {
                    FlameActionLink(
                        interaction = ActionLinkInteractionBuilder()
                            .setOnClick(onLinkClick)
                            .build(),
                        testTag = DividerAmountTags().link.toString(),
                        data = ActionLinkDataBuilder()
                            .setText(stringResource(R.string.divider_amount_edit).toAnnotatedString())
                            .setIcon(
                                ActionLinkIconBuilder()
                                    .setImage(ImageSource.Resource(DesignSystemR.drawable.ds_arrow_ui_16_arrowright))
                                    .setPosition(IconPosition.LEFT)
                                    .build()
                            )
                            .build(),
                        accessibility = ActionLinkAccessibilityBuilder()
                            .setEnabled(true)
                            .setContentDescription(stringResource(R.string.divider_amount_edit))
                            .build()
                    )
                }
            }
            // This label is loaded through StringLoader rather than stringResource, and its result
            // is passed through formatted().
            Text(
                StringLoader.getString(R.string.divider_amount_label).formatted(),
                Modifier.padding(bottom = theme.spacing.small, top = theme.spacing.extraSmall),
                style = theme.typography.body(true)
            )
            // The input shows the absolute value. amount is null when the value is zero, and text
            // is rounded to two places with HALF_UP before the sign is dropped. For example,
            // -12.345 becomes -12.35 and then the text "12.35", while zero gives the text "0.00".
            // The same grouping and decimal separators go to both data and decoration, so parsing
            // and display agree. onValueChange turns a null entry into BigDecimal.ZERO, so
            // onAmountChange always receives a non-null value.
            FlameAmountInput(
                modifier = Modifier.padding(bottom = theme.spacing.medium),
                data = AmountInputData(
                    amountValue = model.toAmountValue(),
                    amount = if (model.value.isNotNullOrZero()) model.value.abs() else null,
                    text = model.value.setScale(2, RoundingMode.HALF_UP).abs().toString(),
                    groupingSeparator = groupingSeparator().symbol,
                    decimalSeparator = decimalSeparator().symbol
                ),
                decoration = AmountInputDecoration(
                    currencySymbol = model.currency.toCurrencySymbol(),
                    separators = AmountSeparators(groupingSeparator().symbol, decimalSeparator().symbol)
                ),
                interaction = AmountInputInteraction(
                    onClick = { onAmountClick() },
                    onValueChange = { onAmountChange(it ?: BigDecimal.ZERO) },
                    inputActions = inputActions
                ),
                config = AmountInputConfig(
                    isEnabled = true,
                    isClickable = true,
                    accessibilityLabel = stringResource(R.string.divider_amount_input_label)
                ),
                testTag = DividerAmountTags().amountInput.toString()
            )
        }
        // The category row is read as a single accessibility node when a category is shown
        Row(
            Modifier
                .fillMaxWidth()
                .semantics(mergeDescendants = category != null) {},
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The category icon is drawn only when the category has a bitmap that converts to an
            // ImageBitmap. Otherwise the name column starts at the row edge. The icon has no
            // content description because the merged row is read from its texts.
            category?.let {
                it.image.bitmap?.asImageBitmap()?.let { imageBitmap ->
                    Image(
                        ImageSource.PainterImage(BitmapPainter(imageBitmap)).toPainter(),
                        null,
                        Modifier
                            .testTagId(DividerAmountTags().icon.toString())
                            .size(24.dp)
                    )
                }
                // weight(1f) gives the name column all the width left over, which keeps the amount
                // or the add-category link at the row's end.
                Column(
                    Modifier
                        .weight(1f)
                        .padding(start = theme.spacing.regular)
                ) {
                    Text(
                        it.name,
                        Modifier.testTagId(DividerAmountTags().title.toString()),
                        style = theme.typography.emphasis(true)
                    )
                    // When there is no subcategory, an empty caption is still laid out, so the row
                    // keeps the same shape with or without one.
                    Text(
                        subcategory?.name ?: "",
                        Modifier.testTagId(DividerAmountTags().subtitle.toString()),
                        style = theme.typography.caption(true)
                    )
                }
            }
            // Only the read-only layout prints the amount here, using the currency symbol and the
            // half-scaled type scale. In the editable layout the amount is already in the input
            // field above.
            if (dividerType == DividerType.NO_EDITABLE) {
                Text(
                    model.toFormattedText(
                        currencyFormat = CurrencyFormat.SYMBOL,
                        typeScale = TypeScale.HALF_SCALED
                    ).formatted(),
                    Modifier.testTagId(DividerAmountTags().amount.toString()),
                    style = theme.typography.amount(true)
                )
            } else if (category == null) {
                // When the layout is editable and there is no category, a message and an
                // add-category link take the category's place. When the layout is editable and a
                // category is present, nothing follows the name column.
                Text(
                    StringLoader.getString(R.string.divider_amount_no_category),
                    Modifier.testTagId(DividerAmountTags().subtitle.toString()),
                    style = theme.typography.body(true)
                )
                // The add-category link calls onSecondaryAction. It has no icon, and its visible
                // text and content description come from the same string resource.
                FlameActionLink(
                    interaction = ActionLinkInteractionBuilder()
                        .setOnClick { onSecondaryAction() }
                        .build(),
                    testTag = DividerAmountTags().link.toString(),
                    data = ActionLinkDataBuilder()
                        .setText(StringLoader.getString(R.string.divider_amount_add_category))
                        .build(),
                    accessibility = ActionLinkAccessibilityBuilder()
                        .setEnabled(true)
                        .setContentDescription(stringResource(R.string.divider_amount_add_category))
                        .build()
                )
            }
        }
        // Every layout ends with this divider. Its top padding separates it from the category row.
        Divider(
            Modifier.padding(top = theme.spacing.medium),
            color = Palette.dividerColor
        )
    }
}
