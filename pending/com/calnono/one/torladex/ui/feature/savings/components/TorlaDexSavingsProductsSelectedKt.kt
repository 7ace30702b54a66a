/*
 * Draws a full-width, clickable bar that summarises the savings products chosen and offers a
 * configure action. The bar is a gradient-backed box holding a white, end-aligned row. From left
 * to right the row holds up to two company logos loaded from URLs, an optional dots icon, an
 * optional products count and a cog icon that is always present. The outer box is a single
 * accessibility button, so its description is built by joining the count text and the configure
 * text. A lazy-list helper adds the bar as one list item.
 */
package com.calnono.one.torladex.ui.feature.savings.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.theme2.AppColorPalette
import com.calnono.one.torladex.ui.feature.savings.ProductsSelectedConfigComposeModel
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import ui.resources2.DrawableIds
import extensions.accessibilityGroup
import accessibility.tag
import accessibility.toAnnotatedString
import icons.FinancialHealthDrawableIds
import images.resolveResImage
import app.resources5.ResourceIds2
import app.torladex.tags.TorlaDexSavingsProductsSelectedTags
import app.hyperlink.OneTextStyle

@Composable
fun TorlaDexSavingsProductsSelected(model: ProductsSelectedConfigComposeModel) {
    // A null count is replaced with 0 here, so the spoken description always contains a number.
    // The visible label further down is left out entirely when the count is null.
    val productsSelectedTitle = StringLoader.getString(
        ResourceIds2.generic_products_selected,
        arrayOf(StringReplacement.number().withInt(model.productsNumber ?: 0)),
    )
    val configureTitle =
        StringLoader.getString(ResourceIds2.financial_health_savings_configure_icon_cta)
    // The ". " separator makes a screen reader read the two strings as separate sentences, one
    // after the other.
    val contentDescription = "$productsSelectedTitle. $configureTitle"

    // Wrapping the nullable callback gives clickable a non-null lambda. When model.onClick is
    // null, a tap does nothing.
    val onClick: () -> Unit = {
        model.onClick?.invoke()
    }

    // The modifier order matters here. The gradient background is applied before both paddings, so
    // it fills the whole box. The click and focus handling come after the padding, so they cover
    // only the inner area. Because the row inside paints white, the gradient is visible only in
    // the 16dp side and top band and the 13dp bottom band.
    Box(
        modifier = Modifier.fillMaxWidth()
            .wrapContentHeight()
            .background(brush = Brush.horizontalGradient(listOf(AppColorPalette.gradientStart, AppColorPalette.gradientEnd)))
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp, bottom = 13.dp)
            .clickable(onClick = onClick)
            .focusable()
            .semantics {
                // Gives the whole bar a single Button role, so accessibility services treat the
                // bar as one control.
                role = Role.Button
                this.contentDescription = contentDescription
            }
    ) {
        // Once set by the loader callback, the corresponding icon is no longer composed.
        var isExpandedFirst by remember { mutableStateOf(false) }
        // This flag is the second icon's counterpart. Both flags are remembered only while the box
        // stays in composition, so they reset to false if the box is disposed and composed again.
        var isExpandedSecond by remember { mutableStateOf(false) }
        // Arrangement.End packs all children against the right edge, so any unused width stays
        // empty on the left.
        Row(
            modifier = Modifier.fillMaxWidth()
                .wrapContentHeight()
                .background(Color.White)
                .semantics(mergeDescendants = true) {}
                .accessibilityGroup(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The logo is skipped when the URL is null, and stops being composed once loading
            // fails. Its height is fixed at 24dp and its width is capped at 32dp.
            // ContentScale.Inside only scales an image down and never up.
            model.ownCompanyIconUrl?.let { url ->
                if (!isExpandedFirst) {
                    ImageLoader.composeImage(
                        modifier = Modifier.sizeIn(minWidth = 0.dp, minHeight = 24.dp, maxWidth = 32.dp, maxHeight = 24.dp)
                            .align(Alignment.CenterVertically)
                            .padding(horizontal = 4.dp)
                            .tag(TorlaDexSavingsProductsSelectedTags().ownCompanyIcon.toString()),
                        path = url,
                        resType = ImageManager.ResType.URL_RELATIVE,
                        contentScale = ContentScale.Inside,
                        onError = {
                            isExpandedFirst = true
                        }
                    )
                }
            }
            // Uses only end padding, unlike the first logo, which has padding on both sides.
            model.otherCompanyIconUrl?.let { url ->
                if (!isExpandedSecond) {
                    ImageLoader.composeImage(
                        modifier = Modifier.sizeIn(minWidth = 0.dp, minHeight = 24.dp, maxWidth = 32.dp, maxHeight = 24.dp)
                            .align(Alignment.CenterVertically)
                            .padding(end = 4.dp)
                            .tag(TorlaDexSavingsProductsSelectedTags().otherCompanyIcon.toString()),
                        path = url,
                        resType = ImageManager.ResType.URL_RELATIVE,
                        contentScale = ContentScale.Inside,
                        onError = {
                            isExpandedSecond = true
                        }
                    )
                }
            }
            // With size(16.dp) applied before padding(end = 4.dp), the icon keeps a 16dp slot but
            // is drawn in a 12dp-wide area.
            if (model.isIcnDotsVisible) {
                resolveResImage(
                    Modifier.size(16.dp).padding(
                        end = 4.dp
                    ).tag(TorlaDexSavingsProductsSelectedTags().dotsIcon.toString()),
                    null,
                    FinancialHealthDrawableIds.ic_financial_health_savings_dots,
                    null
                )
            }
            // Uses the same resource and argument as the description, but only when a count is
            // present.
            model.productsNumber?.let { productsNumber ->
                Text(
                    modifier = Modifier.padding(
                        end = 4.dp
                    ).tag(TorlaDexSavingsProductsSelectedTags().productsLabel.toString(), null),
                    text = StringLoader.getString(
                        ResourceIds2.generic_products_selected,
                        arrayOf(StringReplacement.number().withInt(productsNumber))
                    ).toAnnotatedString(),
                    style = OneTextStyle.textStyle(orientationAux = true)
                )
            }
            // The cog is drawn unconditionally as the last child, at 24dp.
            resolveResImage(
                Modifier.size(24.dp).tag(TorlaDexSavingsProductsSelectedTags().configureIcon.toString()),
                null,
                DrawableIds.ic_configuration_cog,
                null
            )
        }
    }
}

/**
 * Adds the bar as one lazy-list item with no key, so the item is identified only by its position
 * in the list.
 */
fun LazyListScope.torlaDexSavingsProductsSelectedItem(model: ProductsSelectedConfigComposeModel) {
    item {
        TorlaDexSavingsProductsSelected(model)
    }
}
