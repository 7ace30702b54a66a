/*
 * Adapts constructor arguments to ProductBasketSource under new names, for example isUnfolded
 * becomes isVisible and unfoldedContent becomes onListScope, and gives the class value-style
 * equality. equals, hashCode and toString all read the exposed getters rather than the constructor
 * fields, so interactionHandler always contributes null. Function-typed members compare with their
 * own equals, which for ordinary lambda instances is identity, so two baskets built from
 * separately created lambdas differ.
 */
package com.calnono.flame.components.view.v2.product.basket

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import app.ui.wrapper.FlameImage
import theme.FlameTheme
import java.util.Objects

internal class ProductBasketData(
    actionLinkData: ProductBasketMarker?,
    private val foldedContent: (@Composable () -> Unit)?,
    private val images: (@Composable (FlameTheme) -> List<FlameImage>?)?,
    private val isUnfolded: Boolean,
    private val notificationText: AnnotatedString?,
    private val titleText: AnnotatedString,
    private val totalAmount: ProductBasketFiguresSource?,
    private val unfoldedContent: (LazyListScope) -> Unit,
) : ProductBasketSource {
    // actionLinkData is accepted but not exposed
    override val interactionHandler: ProductBasketMarker?
        get() = null

    override val basketInteraction: ProductBasketFiguresSource?
        get() = totalAmount

    override val itemsProvider: (@Composable (FlameTheme) -> List<FlameImage>?)?
        get() = images

    override val isVisible: Boolean
        get() = isUnfolded

    override val title: AnnotatedString
        get() = titleText

    override val subtitle: AnnotatedString?
        get() = notificationText

    override val onListScope: (LazyListScope) -> Unit
        get() = unfoldedContent

    override val contentLambda: (@Composable () -> Unit)?
        get() = foldedContent

    /**
     * Compares the eight getter values in turn. The javaClass check rejects null and any other
     * ProductBasketSource, such as EmptyProductBasketData, even when its values match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (ProductBasketData::class.java != other?.javaClass) return false
        other as ProductBasketData
        return interactionHandler == other.interactionHandler &&
            contentLambda == other.contentLambda &&
            itemsProvider == other.itemsProvider &&
            isVisible == other.isVisible &&
            subtitle == other.subtitle &&
            title == other.title &&
            basketInteraction == other.basketInteraction &&
            onListScope == other.onListScope
    }

    /**
     * Hashes the same eight values that equals compares, so equal instances get equal hashes;
     * Objects.hash boxes isVisible and counts null members as zero.
     */
    override fun hashCode(): Int {
        return Objects.hash(
            interactionHandler,
            contentLambda,
            itemsProvider,
            isVisible,
            subtitle,
            title,
            basketInteraction,
            onListScope
        )
    }

    /**
     * Labels each value with its constructor parameter name but reads the interface getter, so
     * actionLinkData always prints as null.
     */
    override fun toString(): String {
        return "ProductBasketData(" +
            "actionLinkData=$interactionHandler, " +
            "foldedContent=$contentLambda, " +
            "images=$itemsProvider, " +
            "isUnfolded=$isVisible, " +
            "notificationText=$subtitle, " +
            "titleText=$title, " +
            "totalAmount=$basketInteraction, " +
            "unfoldedContent=$onListScope" +
            ")"
    }
}
