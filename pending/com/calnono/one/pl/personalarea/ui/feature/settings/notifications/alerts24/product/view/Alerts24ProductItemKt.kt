/*
 * Renders one alerts product as a full-width, tappable product card. The item's subtype decides
 * the picture: credit cards load an image from a relative URL and show it at medium size, while
 * every other product shows the default product icon at small size. A tap hands the same item back
 * through onClick, so the caller learns which product was chosen. Account items also list their
 * related debit cards inside the card, each drawn by Alerts24ProductSubitem.
 */
package com.calnono.one.pl.personalarea.ui.feature.settings.notifications.alerts24.product.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.product.FlameProductCard
import com.calnono.flame.components.view.v2.product.ProductCardDataBuilder
import com.calnono.flame.components.view.v2.product.ProductCardDecoration
import com.calnono.flame.components.view.v2.product.ProductCardDecorationBuilder
import com.calnono.flame.components.view.v2.product.ProductCardInteractionBuilder
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.presentation.manager.image.ImageManager
import alerts24.sections.ProductItem
import com.calnono.one.pl.ui.extension.formatNumberGroups
import accessibility.plainToAnnotatedString
import app.ui.wrapper.FlameImage
import app.ids3.IconKeys

@Composable
fun Alerts24ProductItem(item: ProductItem, onClick: (ProductItem) -> Unit) {
    // Only credit cards load their image from a URL; other products use the default icon
    val cardIcon = if (item is ProductItem.CreditCardItem) {
        ImageLoader.painterFromUrl(
            item.imageUrl,
            resType = ImageManager.ResType.URL_RELATIVE
        )
    } else {
        FlameImage.Resource(IconKeys.DEFAULT_PRODUCT)
    }
    FlameProductCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = FlameConfigState.config.spacing.large)
            .semantics(mergeDescendants = false) { role = Role.Button },
        accessibility = item.accessibility,
        data = ProductCardDataBuilder().apply {
            title(item.title.plainToAnnotatedString())
            // A null description gives a blank subtitle instead of a null one, so the card always
            // receives a subtitle.
            subtitle((item.description?.also { description ->
                if (item is ProductItem.AccountItem) {
                    description.formatNumberGroups()
                }
            } ?: "").plainToAnnotatedString())
            image(cardIcon)
        }.build(),
        decoration = ProductCardDecorationBuilder().apply {
            // The image size follows the same subtype check as cardIcon, so URL images get the
            // larger slot and the default icon gets the smaller one.
            imageSize(
                if (item is ProductItem.CreditCardItem) {
                    ProductCardDecoration.ImageSize.ImageSizeMedium
                } else {
                    ProductCardDecoration.ImageSize.ImageSizeSmall
                }
            )
        }.build(),
        interaction = ProductCardInteractionBuilder().apply {
            // The whole item, not an id, is passed back, so the handler can read any of its
            // fields.
            onClickCard {
                onClick(item)
            }
        }.build(),
        content = {
            if (item is ProductItem.AccountItem) {
                // A null relatedCards list and an empty one both leave the card with no extra
                // rows.
                item.relatedCards?.forEach {
                    Alerts24ProductSubitem(it)
                }
            }
        }
    )
}
