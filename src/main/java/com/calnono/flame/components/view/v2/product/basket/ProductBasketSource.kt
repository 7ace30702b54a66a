/*
 * A read-only description of a Product Basket that ProductBasketBuilder copies field by field as
 * its starting values. onListScope defaults to an empty block, so implementers need not supply it.
 */
package com.calnono.flame.components.view.v2.product.basket

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import theme.FlameTheme
import app.ui.wrapper.FlameImage

interface ProductBasketSource {

    val interactionHandler: ProductBasketMarker?

    val contentLambda: (@Composable () -> Unit)?

    val itemsProvider: (@Composable (FlameTheme) -> List<FlameImage>?)?

    val isVisible: Boolean

    val title: AnnotatedString

    val subtitle: AnnotatedString?

    val basketInteraction: ProductBasketFiguresSource?

    val onListScope: LazyListScope.() -> Unit
        get() = {}
}
