/*
 * Renders a title and then a horizontally scrolling row of selectable items, and reports the
 * tapped item through onSelected. Each item is drawn according to its subtype. Currency entries
 * become fixed-width vertical selector cards showing the abbreviation over the name. Country
 * entries become radio-button list items with an optional icon loaded from the item's url. Both
 * kinds decide whether they are selected by comparing names with selectedItem, and both route
 * their events through private helpers that pass the item itself, not the event's value, to
 * onSelected. The list keeps no selection of its own, so the highlight moves only when the caller
 * recomposes with a new selectedItem.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.compose

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources5.ResourceIds2
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import selectablelist.SelectableListAccessibilityBuilder
import selectablelist.SelectableListActionsBuilder
import selectablelist.SelectableListContentBuilder
import selectablelist.SelectableListControl
import selectablelist.SelectableListIconBuilder
import selectablelist.SelectableListItem
import tags.semanticsTag
import theme.FlameTheme
import verticalselector.VerticalSelector
import verticalselector.VerticalSelectorAccessibilityBuilder
import verticalselector.VerticalSelectorActionsBuilder
import verticalselector.VerticalSelectorStateBuilder

@Composable
fun VerticalSelectorList(
    theme: FlameTheme,
    isCurrency: Boolean,
    items: List<CurrencyCountryItem>,
    selectedItem: CurrencyCountryItem?,
    onSelected: (CurrencyCountryItem) -> Unit
) {
    // The title resource is picked by isCurrency, the same way as in the selected-item header.
    val conText = StringLoader.getString(
        if(isCurrency) ResourceIds2.currencyListTitle
        else ResourceIds2.countryListTitle
    )
    Text(
        text = conText,
        modifier = Modifier
            .padding(
                top = theme.spacing.small,
                bottom = theme.spacing.medium
            ),
        fontSize = 14.sp,
        style = theme.decisionTypography.body(true)
    )
    // Intrinsic max height gives every item the height of the tallest one
    Row(
        modifier = Modifier
            .padding(bottom = theme.spacing.extraLarge)
            .height(IntrinsicSize.Max)
            .horizontalScroll(rememberScrollState())
    ){
        // Items appear in list order. The index is used only to decide where spacers go.
        items.forEachIndexed { index, currencyCountry ->
            when(currencyCountry){
                is CurrencyCountryItem.CurrencyData -> {
                    val state = VerticalSelectorStateBuilder().apply {
                        // Selection is matched by name. If selectedItem is null, nothing is
                        // selected. Any item that shares the selected item's name is shown as
                        // selected too.
                        selected = currencyCountry.name == selectedItem?.name
                    }.build()
                    val actions = VerticalSelectorActionsBuilder().apply {
                        // The text the selector passes to onClick is discarded. The helper always
                        // reports this currencyCountry.
                        onClick = { text -> onTextSelected(onSelected, currencyCountry, text) }
                    }.build()
                    val accessibility = VerticalSelectorAccessibilityBuilder().apply {
                        contentDescription = StringLoader.getString(ResourceIds2.selectorContentDescription).toString()
                        stateDescription = StringLoader.getString(ResourceIds2.selectorStateDescription).toString()
                    }.build()
                    // Each card is 140dp wide. Its height wraps its content, while the row's
                    // intrinsic max height evens out the cards.
                    VerticalSelector(
                        modifier = Modifier
                            .width(140.dp)
                            .wrapContentHeight(),
                        accessibility = accessibility,
                        state = state,
                        actions = actions
                    ) {
                        // The column centers the abbreviation and name both vertically and
                        // horizontally inside the card.
                        Column(
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The abbreviation is shown larger, at 20sp in title style. Padding is
                            // added on top and end only, so the centering happens inside the width
                            // that remains after the end padding.
                            Text(
                                text = currencyCountry.currencyAbbreviation,
                                modifier = Modifier
                                    .semanticsTag("miteVik_content_title")
                                    .padding(
                                        top = theme.spacing.medium,
                                        end = theme.spacing.large
                                    )
                                    .fillMaxWidth(),
                                fontSize = 20.sp,
                                textAlign = TextAlign.Center,
                                style = theme.decisionTypography.title(true)
                            )
                            // fillMaxSize lets the name take up the rest of the card, so wrapped
                            // names stay centered.
                            Text(
                                text = currencyCountry.name,
                                modifier = Modifier
                                    .padding(top = theme.spacing.medium, end = theme.spacing.large)
                                    .semanticsTag("miteVik_content_subtitle")
                                    .fillMaxSize(),
                                fontSize = 14.sp,
                                textAlign = TextAlign.Center,
                                style = theme.decisionTypography.body(true)
                            )
                        }
                    }
                }
                is CurrencyCountryItem.CountryData -> {
                    // The icon is loaded only when a url exists. Otherwise image is null.
                    val imageIcon = currencyCountry.url?.let {
                        ImageLoader.painterFromUrl(
                            it,
                            ImageManager.ResType.URL_RELATIVE
                        )
                    }
                    val content = SelectableListContentBuilder().apply {
                        // Country rows use the same name-based selection test as the currency
                        // cards.
                        selected = currencyCountry.name == selectedItem?.name
                        title = AnnotatedString(currencyCountry.name)
                        control = SelectableListControl.RadioButton
                        // Every country row is enabled, so each one can be picked.
                        enabled = true
                    }.build()
                    val icon = SelectableListIconBuilder().apply {
                        image = imageIcon
                    }.build()
                    val accessibility = SelectableListAccessibilityBuilder().apply {
                        mergeDescendants = true
                        contentDescription = StringLoader.getString(ResourceIds2.selectorContentDescription).toString()
                        stateDescription = StringLoader.getString(ResourceIds2.selectorStateDescription).toString()
                    }.build()
                    val actions = SelectableListActionsBuilder().apply {
                        // Any checked-change event reports this item, whichever Boolean it
                        // carries.
                        onCheckedChange = { selected -> onRadioSelected(onSelected, currencyCountry, selected) }
                    }.build()
                    SelectableListItem(
                        content = content,
                        icon = icon,
                        actions = actions,
                        accessibility = accessibility
                    )
                }

            }

            // Spacers go only between neighbours. For example, three items give two spacers and
            // none after the last item. An empty list emits no items and no spacers.
            if (index != items.lastIndex)
                Spacer(modifier = Modifier.width(theme.spacing.medium))
        }

    }

}

/**
 * Forwards the item to onSelected. The selected flag plays no part in the result.
 */
private fun onRadioSelected(
    onSelected: (CurrencyCountryItem) -> Unit,
    item: CurrencyCountryItem,
    selected: Boolean
) = onSelected(item)

/**
 * Forwards the item to onSelected. The text argument plays no part in the result.
 */
private fun onTextSelected(onSelected: (CurrencyCountryItem) -> Unit, item: CurrencyCountryItem, text: String) =
    onSelected(item)
