/*
 * Renders a payment-amount bottom sheet: a title and description block, followed where it applies
 * by a lazy list of selectable amounts. BottomSheet turns the state's bottomSheetInfo into a
 * PaymentMethodType, and that type's flags choose the body layout and whether the list is shown.
 * The list is built only from an AmountRange selection. RangeChoiceItemList hands the amounts to a
 * LazyListScope extension, which emits one OptionItem per amount and checks the one equal to the
 * selected value. It reports the checked amount through onItemSelected from a launched effect and
 * sends row clicks separately to onClickItem.
 */
package com.calnono.one.cards.ui.feature.operative.change_payment.view.selection.bottomsheet

import accessibility.tag
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.bills.state.AmountRange
import app.hyperlink.OneTextStyle
import app.option.item.DecorationTypeBuilder
import app.option.item.OptionItem
import app.option.item.OptionItemAccessibilityBuilder
import app.option.item.OptionItemDataBuilder
import app.option.item.OptionItemDecorationBuilder
import app.option.item.OptionItemInteractionBuilder
import app.theme2.AppColorPalette
import rallelio.compose.nullIfZeroAmount
import rallelio.compose.toBottomSheetDescription
import com.calnono.flame.components.theme.config.FlameTheme
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import payment.selection.ChangePaymentSelectionState
import payment.selection.PaymentMethodType

@Composable
fun BottomSheet(
    modifier: Modifier = Modifier,
    state: ChangePaymentSelectionState,
    model: CurrencyModel,
    textOf: (AmountModel) -> AnnotatedString,
    selectAmount: (AmountModel) -> Unit,
    clickAmount: (AmountModel) -> Unit,
    contentDescriptionOf: (AmountModel) -> String
) {
    // A null bottomSheetInfo falls back to PaymentMethodType.Idle, so the title resource, tags and
    // layout flags below always resolve to some value.
    val type = state.bottomSheetInfo ?: PaymentMethodType.Idle
    val description = state.toBottomSheetDescription()
    val title = StringLoader.getString(type.titleResource)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both layouts get the same title and description, and a null tag becomes an empty string
        // in either case.
        if (!type.isUsesSmallBody) {
            BottomSheetBody(
                title = title,
                description = description,
                titleTag = type.titleTag.orEmpty(),
                descriptionTag = type.descriptionTag.orEmpty()
            )
        } else {
            BottomSheetBodySmall(
                title = title,
                description = description,
                titleTag = type.titleTag.orEmpty(),
                descriptionTag = type.descriptionTag.orEmpty()
            )
        }
        // The list appears only when three things hold: the type is not flagged isFromTooltip, the
        // selected method is an AmountRange, and listAmounts returns non-null. The preselected
        // amount is the current value unless it is null or nullIfZeroAmount maps it to null, in
        // which case amounts[0] is used. That read requires listAmounts to return at least one
        // entry in those cases.
        if (!type.isFromTooltip) {
            (state.selectedPaymentMethodModel as? AmountRange)?.listAmounts(model)?.let { amounts ->
                RangeChoiceItemList(
                    modifier = Modifier.padding(bottom = FlameTheme.config.spacing.medium),
                    items = ArrayList(amounts),
                    selectedItemValue = state.selectedPaymentMethodModel.value?.nullIfZeroAmount()
                        ?: amounts[0],
                    itemsTag = type.itemsTag.orEmpty(),
                    labelsTag = type.labelsTag.orEmpty(),
                    onItemSelected = selectAmount,
                    selectableItemTextProvider = textOf,
                    selectableItemContentDescriptionProvider = contentDescriptionOf,
                    onClickItem = clickAmount
                )
            }
        }
    }
}

/**
 * Centered layout. Title and description are separated by medium spacing, and the description is
 * center-aligned with large bottom padding and an extraLarge line height.
 */
@Composable
fun BottomSheetBody(
    title: AnnotatedString,
    description: AnnotatedString,
    titleTag: String,
    descriptionTag: String
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(FlameTheme.config.spacing.medium),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            title, modifier = Modifier.tag(titleTag),
            style = OneTextStyle.titleStyle().copy(
                color = AppColorPalette.textPrimary(),
                fontSize = FlameTheme.config.textSizes.medium.sp
            )
        )
        Text(
            description, modifier = Modifier
                .padding(bottom = FlameTheme.config.spacing.large)
                .tag(descriptionTag),
            style = OneTextStyle.bodyStyle().copy(
                color = AppColorPalette.textPrimary(),
                fontSize = FlameTheme.config.textSizes.medium.sp,
                textAlign = TextAlign.Center,
                lineHeight = FlameTheme.config.textSizes.extraLarge.sp
            )
        )
    }
}

/**
 * Compact start-aligned layout with small spacing and no extra padding. The title uses the large
 * text size and the description the small one, the reverse of the medium sizes in BottomSheetBody.
 */
@Composable
fun BottomSheetBodySmall(
    title: AnnotatedString,
    description: AnnotatedString,
    titleTag: String,
    descriptionTag: String
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(FlameTheme.config.spacing.small),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            title, modifier = Modifier.tag(titleTag),
            style = OneTextStyle.smallTitleStyle().copy(
                color = AppColorPalette.textPrimary(),
                fontSize = FlameTheme.config.textSizes.large.sp,
            )
        )
        Text(
            description, modifier = Modifier
                .tag(descriptionTag),
            style = OneTextStyle.smallBodyStyle().copy(
                color = AppColorPalette.textPrimary(),
                fontSize = FlameTheme.config.textSizes.small.sp,
                lineHeight = FlameTheme.config.textSizes.medium.sp,
            )
        )
    }
}

/**
 * Generic over T so any value type can be listed. Every callback receives the item itself, not its
 * index.
 */
@Composable
fun <T> RangeChoiceItemList(
    modifier: Modifier = Modifier,
    items: List<T>,
    selectableItemTextProvider: (T) -> AnnotatedString,
    onItemSelected: (T) -> Unit,
    onClickItem: (T) -> Unit,
    selectedItemValue: T,
    itemsTag: String,
    labelsTag: String,
    selectableItemContentDescriptionProvider: (T) -> String
) {
    LazyColumn(
        modifier = modifier
    ) {
        addRangeChoiceItems(
            items = items,
            selectedItemValue = selectedItemValue,
            onItemSelected = onItemSelected,
            selectableItemTextProvider = selectableItemTextProvider,
            selectableItemContentDescriptionProvider = selectableItemContentDescriptionProvider,
            onClickItem = onClickItem
        )
    }
}

private fun <T> LazyListScope.addRangeChoiceItems(
    items: List<T>,
    selectedItemValue: T,
    onItemSelected: (T) -> Unit,
    selectableItemTextProvider: (T) -> AnnotatedString,
    selectableItemContentDescriptionProvider: (T) -> String,
    onClickItem: (T) -> Unit,
) {
    // Keys come from each item's toString, so two items with the same string form would produce
    // duplicate keys, which LazyColumn does not allow. The contentType is the item value itself,
    // so each distinct value counts as its own content type.
    itemsIndexed(
        items = items,
        key = { index, item -> itemKey(index, item) },
        contentType = { _, item -> item }
    ) { index, item ->
        // Reports the currently selected item once it is composed
        if (item == selectedItemValue) {
            // Keyed on the item, this effect fires when the selected row enters composition. In a
            // lazy list, a row scrolled out and back in is composed again and reports again.
            LaunchedEffect(item) {
                onItemSelected(item)
            }
        }

        OptionItem(
            data = OptionItemDataBuilder().apply {
                setTitle(selectableItemTextProvider(item))
                // Selection is decided by == on T. For example, when BottomSheet falls back to
                // amounts[0], the first row is the one checked.
                setSelected(item == selectedItemValue)
                setItemTestTagSuffix("flame_option_item")
                setTitleContentDescription(selectableItemContentDescriptionProvider(item))
            }.build(),
            index = index,
            decoration = OptionItemDecorationBuilder().apply {
                setType(
                    DecorationTypeBuilder().apply {
                        setVisible(true)
                        setEnabled(true)
                    }.build()
                )
            }.build(),
            onSelectedListener = OptionItemInteractionBuilder().apply {
                // The listener's own two arguments are ignored; a tap reports only the captured
                // item. A click does not call onItemSelected, which fires only from the effect
                // above.
                setOnSelected { _, _ ->
                    onClickItem(item)
                }
            }.build(),
            accessibility = OptionItemAccessibilityBuilder().apply {
                setImportantForAccessibility(true)
                setFontScaling(true)
            }.build()
        )
    }
}

/**
 * The key is built from item.toString() alone, so for AmountModel, keys are distinct only when its
 * string forms differ.
 */
private fun <T> itemKey(index: Int, item: T): Any {
    return item.toString()
}
