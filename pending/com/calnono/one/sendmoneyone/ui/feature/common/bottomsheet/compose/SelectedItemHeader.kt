/*
 * Shows a small title and one always-selected horizontal selector for the given item, or nothing
 * at all when the item is null. The isCurrency flag picks both the title string and the semantics
 * tag, while the item supplies the selector's abbreviation text, name and optional icon.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import com.calnono.flame.components.view.v2.selectable.horizontal.SelectorType
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.resources5.ResourceIds2
import horizontalselector.HorizontalSelector
import horizontalselector.HorizontalSelectorAccessibilityBuilder
import horizontalselector.HorizontalSelectorContentBuilder
import horizontalselector.HorizontalSelectorIcon
import horizontalselector.HorizontalSelectorStyleBuilder
import theme.FlameTheme

@Composable
fun SelectedItemHeader(
    theme: FlameTheme,
    isCurrency: Boolean,
    item: CurrencyCountryItem?
) {
    // With a null item the whole block is skipped, so not even the title is drawn.
    item?.also {
        val conText = StringLoader.getString(
            if (isCurrency) ResourceIds2.selectedCurrencyTitle
            else ResourceIds2.selectedCountryTitle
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

        // An icon is loaded only when the item has a url, which is treated as a relative URL.
        // Without one, imageIcon is null and the style below gets no icon.
        val imageIcon = item.url?.let {
            ImageLoader.painterFromUrl(
                it,
                ImageManager.ResType.URL_RELATIVE
            )
        }
        val selectorModifier = Modifier.padding(bottom = theme.spacing.large)

        // Inside also, it and item refer to the same non-null value, so mixing them here reads the
        // same fields.
        val content = HorizontalSelectorContentBuilder().apply {
            isoText = item.abbreviation
            optionText = it.name
        }.build()

        val style = HorizontalSelectorStyleBuilder().apply {
            // The selector is always drawn selected in radio-button form, because it only displays
            // the item passed in.
            selected = true
            type = SelectorType.RadioButton
            icon = imageIcon?.let { painter -> HorizontalSelectorIcon(painter) }
        }.build()

        val accessibility = HorizontalSelectorAccessibilityBuilder().apply {
            mergeDescendants = true
            // The content description comes from a shared string resource, and the state
            // description is the item's own name.
            val stateDescriptionText = StringLoader.getString(ResourceIds2.selectorContentDescription).toString()
            contentDescription = stateDescriptionText
            stateDescription = it.name
        }.build()

        // The tag differs by mode, "currencySelected" or "countrySelected", so the two headers can
        // be told apart.
        HorizontalSelector(
            content = content,
            style = style,
            modifier = selectorModifier,
            accessibility = accessibility,
            semanticsTag = if(isCurrency) "currencySelected" else "countrySelected"
        )
    }
}
