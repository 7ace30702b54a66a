/*
 * Adds a currency or country list to a lazy list scope: one title item followed by one
 * radio-button selector row per CurrencyCountryItem. Each row is assembled from four builders
 * (data, decorator, accessibility and interaction) that feed a single SelectorHorizontal call. A
 * row counts as selected when its name matches selectedItem's name. Tapping a row only passes that
 * item to onSelectedItem, so the caller owns the selection and must call this again with the new
 * selectedItem to show it.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import com.calnono.flame.components.view.v2.selectable.horizontal.SelectorType
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.resources5.ResourceIds2
import app.selector.LeadingIcon
import app.selector.SelectorDataBuilder
import app.selector.SelectorHorizontal
import app.selector.SelectorHorizontalAccessibilityBuilder
import app.selector.SelectorHorizontalDecoratorBuilder
import app.selector.SelectorHorizontalInteractionBuilder
import theme.FlameTheme

fun LazyListScope.getHorizontalSelectorList(
    list: List<CurrencyCountryItem>,
    theme: FlameTheme,
    selectedItem: CurrencyCountryItem?,
    isCurrency: Boolean,
    onSelectedItem: (CurrencyCountryItem) -> Unit
) {
    item {
        Text(
            text = StringLoader.getString(if (isCurrency) ResourceIds2.currencyListTitle else ResourceIds2.countryListTitle),
            modifier = Modifier.padding(
                top = theme.spacing.small,
                bottom = theme.spacing.medium
            ),
            fontSize = 14.sp,
            style = theme.decisionTypography.sectionTitleStyle.invoke(true)
        )
    }
    // Rows are keyed by item name, so names must be unique within list, because Compose lazy lists
    // throw on duplicate keys. All rows share a null content type.
    items(
        list.size,
        key = { list[it].name },
        contentType = { null }
    ) { index ->
        val item = list[index]
        // When imageUrl is null there is no image, so the row gets no leading icon. Otherwise the
        // URL is loaded as a relative URL resource.
        val image = item.imageUrl?.let { ImageLoader.loadImage(it, ImageManager.ResType.URL_RELATIVE) }
        val data = SelectorDataBuilder().apply {
            setIsoText(item.isoCode)
            setOptionText(item.name)
        }.build()
        val decoratorType = SelectorHorizontalDecoratorBuilder().apply {
            setLeadingIcon(image?.let { LeadingIcon(it) })
            // Selection compares names rather than objects, and a null selectedItem leaves every
            // row unselected. For example, if selectedItem is named "Euro", only the row named
            // "Euro" is marked.
            setSelected(item.name == selectedItem?.name)
            setType(SelectorType.RadioButton)
        }.build()
        val accessibility = SelectorHorizontalAccessibilityBuilder().apply {
            setContentDescription(StringLoader.getString(ResourceIds2.selectorContentDescription).toString())
            setStateSelectedDescription(StringLoader.getString(ResourceIds2.selectorSelectedDescription).toString())
            // The selected state reads a fixed resource string, while the unselected state reads
            // the item's own name.
            setStateUnselectedDescription(item.name)
            setFontScaling(true)
        }.build()
        val interaction = SelectorHorizontalInteractionBuilder().apply {
            setOnSelected { onSelectedItem(item) }
        }.build()
        // The test tag is "currencyList" or "countryList" according to isCurrency, and it is the
        // same for every row.
        SelectorHorizontal(
            data = data,
            decoratorType = decoratorType,
            modifier = Modifier.padding(bottom = theme.spacing.extraLarge),
            interaction = interaction,
            accessibility = accessibility,
            testTag = if (isCurrency) "currencyList" else "countryList"
        )
    }
}
