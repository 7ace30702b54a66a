/*
 * Turns a classic GP basket model into lazy list items built on Flame's basket and product-card
 * components. dorteNorBasket decides whether anything is drawn, builds the basket's data,
 * decoration, header interaction and accessibility objects, and passes them to buildBasketItems.
 * The callback given to setOnListScope calls addBasketContent, which adds one DorteNorProductView
 * per product, then the intra-basket offer, a spacer and the empty-basket offer. The under-basket
 * offer is added after the basket as a separate item. All item keys share one prefix built from
 * the basket type, and every click is forwarded to OfferActionListener.
 */
package com.calnono.one.gp.ui.feature.classic.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import com.calnono.flame.components.view.v2.product.ProductCardAccessibilityBuilder
import com.calnono.flame.components.view.v2.product.ProductCardDataBuilder
import com.calnono.flame.components.view.v2.product.ProductCardDecoration
import com.calnono.flame.components.view.v2.product.ProductCardDecorationBuilder
import com.calnono.flame.components.view.v2.product.ProductCardInteractionBuilder
import com.calnono.flame.components.view.v2.product.ProductCardMessageBuilder
import com.calnono.flame.components.view.v2.product.flameProductCard
import com.calnono.flame.components.view.v2.product.basket.ProductBasketAccessibilityBuilder
import com.calnono.flame.components.view.v2.product.basket.ProductBasketBuilder
import com.calnono.flame.components.view.v2.product.basket.ProductBasketDecoration
import com.calnono.flame.components.view.v2.product.basket.ProductBasketDecorationBuilder
import com.calnono.flame.components.view.v2.product.basket.ProductBasketFiguresSource
import com.calnono.flame.components.view.v2.product.basket.ProductBasketInteractionBuilder
import com.calnono.flame.components.view.v2.product.basket.buildBasketItems
import com.calnono.one.domain.type.CoreBasketTypeModel
import com.calnono.one.gp.ui.feature.classic.GpLanvoDexHost
import basketcount.basketTransactionCountString
import app.common.view.digitSeparators
import dortenor.DorteNorBasketModel
import dortenor.DorteNorOffer
import dortenor.DorteNorProductModel
import garrivel.GpBasketOfferWrapper
import theme.FlameTheme

/**
 * Renders one product of a classic GP basket using Flame's product card.
 *
 * @param theme Flame theme for the host application.
 * @param model Classic GP product model.
 * @param decoration Basket decoration forwarded by the full Flame basket.
 * @param primaryAction Action for the product information route.
 * @param secondaryAction Action for the product detail route.
 * @param lazyListKey Key of the product card inside the lazy list.
 * @param modifier Outer layout modifier.
 * @param badgeCount Optional new-transaction count.
 * @param focusRequester Optional accessibility focus requester.
 * @param content Optional trailing content.
 */
@Composable
private fun DorteNorProductView(
    theme: FlameTheme,
    model: DorteNorProductModel,
    decoration: ProductBasketDecoration,
    primaryAction: () -> Unit,
    secondaryAction: () -> Unit,
    lazyListKey: String,
    modifier: Modifier = Modifier,
    badgeCount: Int? = null,
    focusRequester: FocusRequester? = null,
    content: (@Composable () -> Unit)? = null,
) {
    // Copies each accessibility text from the model's accessibility object onto the card. The
    // focus requester is whatever the caller passes; in this file only the first product of a
    // basket gets one.
    val productAccessibility = ProductCardAccessibilityBuilder().apply {
        val accessibility = model.accessibility
        setContentDescription(accessibility.contentDescription)
        setSubtitleContentDescription(accessibility.subtitleContentDescription)
        setImageContentDescription(accessibility.imageContentDescription)
        setDiscreteModeContentDescription(accessibility.discreteModeContentDescription)
        setExtraInfoDiscreteModeContentDescription(accessibility.extraInfoDiscreteModeContentDescription)
        setCreditAdditionalInfoDiscreteModeContentDescription(accessibility.creditAdditionalInfoDiscreteModeContentDescription)
        setInfoValueDiscreteModeContentDescription(accessibility.infoValueDiscreteModeContentDescription)
        setProgressBarContentDescription(accessibility.progressBarContentDescription)
        setContentFocusRequester(focusRequester)
    }.build()
    // A message is built only for a positive count, so a null, zero or negative badgeCount leaves
    // the card with no secondary message. For example, 3 yields an INFO message whose text comes
    // from basketTransactionCountString(3).
    val secondaryMessage = badgeCount?.takeIf { it > 0 }?.let { count ->
        ProductCardMessageBuilder().apply {
            setText(basketTransactionCountString(count))
            setType(ProductCardDecoration.ProductCardNotificationType.INFO)
        }.build()
    }
    // Model fields map to card slots under different names: infoValue is the footer amount,
    // extraInfoValue the secondary amount, creditInfoValue the balance, creditAdditionalInfoValue
    // the amount label and additionalInfoValue the primary amount.
    val productData = ProductCardDataBuilder().apply {
        setTitle(model.title)
        setSubtitle(model.subtitle)
        // The model's image depends on the theme, so it is called with the current theme; a null
        // image function passes null to the card.
        setImage(model.image?.invoke(theme))
        setIconImage(model.overlayIcon)
        setFooterAmount(model.infoValue)
        setSecondaryAmount(model.extraInfoValue)
        setBalance(model.creditInfoValue)
        setAmountLabel(model.creditAdditionalInfoValue)
        setProgress(model.creditProgress)
        setPrimaryAmount(model.additionalInfoValue)
        setTag(model.tag)
        setSecondaryMessage(secondaryMessage)
        setStatus(model.statusData)
    }.build()
    // Discrete mode comes from the basket decoration, so each card follows its basket's setting.
    // CARD baskets get a Medium image and every other basket type gets a Small one.
    val cardDecoration = ProductCardDecorationBuilder().apply {
        setDiscreteMode(decoration.isDiscreteMode)
        setCurrencyStyle(model.currencyStyle)
        setDigitSeparators(digitSeparators())
        setImageSize(
            if (model.basketType == CoreBasketTypeModel.CARD) ProductCardDecoration.ImageSize.Medium
            else ProductCardDecoration.ImageSize.Small
        )
    }.build()
    // A card click runs primaryAction and a status click runs secondaryAction; addBasketContent
    // wires these to onProductInfoClicked and onProductClicked respectively.
    val interaction = ProductCardInteractionBuilder().apply {
        setOnClickCard(primaryAction)
        setOnClickStatus(secondaryAction)
    }.build()
    // The theme spacing padding is chained after the caller's modifier, so anything the caller
    // sets applies outside this gap.
    flameProductCard(
        data = productData,
        modifier = modifier
            .padding(horizontal = theme.spacing.horizontalGap, vertical = theme.spacing.verticalGap),
        accessibility = productAccessibility,
        decoration = cardDecoration,
        interaction = interaction,
        content = content,
        lazyListKey = lazyListKey,
        theme = theme
    )
}

/**
 * Renders a basket offer through the shared offer wrapper, routing its clicks to [actions].
 */
@Composable
private fun BasketOffer(
    theme: FlameTheme,
    host: GpLanvoDexHost,
    actions: OfferActionListener,
    offer: DorteNorOffer,
    lazyListKey: String,
    isPrimaryVisible: Boolean = true,
    isSecondaryVisible: Boolean = true,
    modifier: Modifier = Modifier.padding(vertical = theme.spacing.verticalGap),
) {
    // Each click handler receives an object carrying the offer and its location, which are
    // unpacked into the listener call: primary goes to onOfferInfoClicked, secondary to
    // onOfferClicked.
    GpBasketOfferWrapper(
        theme = theme,
        offer = offer,
        host = host,
        onPrimaryClick = { pull -> actions.onOfferInfoClicked(pull.offer, pull.location) },
        onSecondaryClick = { pull -> actions.onOfferClicked(pull.offer, pull.location) },
        lazyListKey = lazyListKey,
        isPrimaryVisible = isPrimaryVisible,
        modifier = modifier,
        isSecondaryVisible = isSecondaryVisible
    )
}

/**
 * Adapts a classic GP basket model to Flame's lazy list scope.
 */
fun LazyListScope.dorteNorBasket(
    theme: FlameTheme,
    basket: DorteNorBasketModel,
    discreteMode: Boolean,
    host: GpLanvoDexHost,
    actions: OfferActionListener,
    unfoldedFocusRequester: FocusRequester?,
) {
    // These flags are computed once from the model and decide every branch below and in
    // addBasketContent.
    val isEmpty = basket.products.isEmpty()
    val hasProducts = !isEmpty
    val hasIntraBasketOffer = basket.offers?.intraBasketOffer != null
    val hasEmptyBasketOffer = basket.offers?.emptyBasketOffer != null
    val hasUnderBasketOffer = basket.offers?.underBasketOffer != null

    // With no products and neither an empty-basket nor an under-basket offer, nothing is added. An
    // intra-basket offer alone does not count, because it is only shown next to products.
    if (isEmpty && !hasEmptyBasketOffer && !hasUnderBasketOffer) return

    // The prefix is the lowercased basket type name, so a type named CARD gives "basket_card".
    // Every item key for this basket starts with it, and baskets of different types get different
    // prefixes.
    val lazyListKey = "basket_" + basket.type.name.lowercase()

    // This is the same as hasProducts || hasEmptyBasketOffer. An empty basket that only has an
    // under-basket offer skips the basket block and reaches the offer at the end.
    if ((isEmpty && !hasEmptyBasketOffer).not()) {
        // One product with no intra-basket offer is not expandable, two products are, and one
        // product plus an intra offer is. An empty basket showing its empty-basket offer is never
        // expandable.
        val isExpandable = basket.products.size > 1 || (basket.products.size == 1 && hasIntraBasketOffer)
        // totalAmount is passed only for expandable baskets. A null value here also suppresses the
        // bottom spacer in addBasketContent.
        val basketInteraction = if (isExpandable) basket.totalAmount else null
        val basketDecoration = ProductBasketDecorationBuilder().apply {
            setShowChevron(isExpandable)
            setDiscreteMode(discreteMode)
        }.build()
        val basketData = ProductBasketBuilder().apply {
            setSubtitle(basket.title)
            // A non-expandable basket has no chevron, so it is always shown unfolded; an
            // expandable one follows basket.isUnfolded.
            setVisible(basket.isUnfolded || !isExpandable)
            setItemsProvider(basket.images)
            // The title slot takes the notifications text, while the basket's own title went into
            // the subtitle above.
            setTitle(basket.notificationsText)
            setBasketInteraction(basketInteraction)
            // The scope the component provides is passed on, so products and offers are added
            // through the basket component rather than directly to this outer scope.
            setOnListScope { scope ->
                addBasketContent(
                    hasProducts = hasProducts,
                    basket = basket,
                    basketInteraction = basketInteraction,
                    lazyListKey = lazyListKey,
                    theme = theme,
                    decoration = basketDecoration,
                    actions = actions,
                    unfoldedFocusRequester = unfoldedFocusRequester,
                    host = host,
                    scope = scope
                )
            }
        }.build()
        val basketInteractions = ProductBasketInteractionBuilder().apply {
            // The header reports the fold state, which is forwarded together with the basket type
            // so the listener can tell baskets apart.
            setOnHeaderClick { isUnfolded -> actions.onBasketToggled(isUnfolded, basket.type) }
        }.build()
        val basketAccessibility = ProductBasketAccessibilityBuilder().apply {
            // The basket title is turned into a plain string for the content description.
            setContentDescription(basket.title.toString())
            setChevronUnfoldedContentDescription(basket.accessibility.chevronUnfoldedContentDescription)
            setChevronFoldedContentDescription(basket.accessibility.chevronFoldedContentDescription)
            setImagesContentDescription(basket.accessibility.imagesContentDescription)
            setDiscreteModeContentDescription(basket.accessibility.discreteModeContentDescription)
            // The same requester is also given to the first product card in addBasketContent.
            setUnfoldedFocusRequester(unfoldedFocusRequester)
        }.build()
        // Both key and lazyListKey receive the same basket prefix.
        buildBasketItems(
            lazyListScope = this,
            data = basketData,
            decoration = basketDecoration,
            basketInteractions = basketInteractions,
            accessibility = basketAccessibility,
            key = lazyListKey,
            modifier = Modifier.padding(top = theme.spacing.verticalGap, bottom = theme.spacing.bottomGap),
            lazyListKey = lazyListKey,
            theme = theme,
        )
    }

    // This offer is added to the outer scope rather than through the basket's list callback,
    // whether or not the basket has products.
    basket.offers?.underBasketOffer?.let { offer ->
        item(key = "${lazyListKey}_underBasketOffer", contentType = "BasketOffer") {
            // Default visibility and default vertical padding apply, so both offer actions are
            // shown.
            BasketOffer(theme, host, actions, offer, "${lazyListKey}_underBasketOffer")
        }
    }
}

/**
 * Adds the basket's child items in a fixed order: products, intra-basket offer, bottom spacer,
 * empty-basket offer. Because of hasProducts, products and the empty-basket offer never appear
 * together.
 */
private fun addBasketContent(
    hasProducts: Boolean,
    basket: DorteNorBasketModel,
    basketInteraction: ProductBasketFiguresSource?,
    lazyListKey: String,
    theme: FlameTheme,
    decoration: ProductBasketDecoration,
    actions: OfferActionListener,
    unfoldedFocusRequester: FocusRequester?,
    host: GpLanvoDexHost,
    scope: LazyListScope,
) {
    if (hasProducts) {
        // Each key combines the basket prefix, position and product id, so two products with the
        // same id still get distinct keys.
        scope.itemsIndexed(
            items = basket.products,
            key = { index, product -> productKey(lazyListKey, index, product) },
            contentType = { _, _ -> "DorteNorProductView" },
        ) { index, product ->
            val productCardLazyListKey = "${lazyListKey}_productCard"
            // Only the first product carries the banner offer.
            val bannerOnFirstProduct = basket.offers?.bannerOnFirstProduct?.takeIf { index == 0 }
            // The badge count is looked up by product id; an id missing from the map gives null,
            // so that card shows no message.
            DorteNorProductView(
                theme = theme,
                model = product,
                decoration = decoration,
                primaryAction = { actions.onProductInfoClicked(product) },
                secondaryAction = { actions.onProductClicked(product) },
                lazyListKey = productCardLazyListKey,
                badgeCount = basket.newTransactionsCountMap[product.id],
                focusRequester = if (index == 0) unfoldedFocusRequester else null,
                content = if (bannerOnFirstProduct != null) {
                    {
                        // The Box fills the card width and pins the banner to the top start.
                        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                            // The banner is wrapped as DorteNorOffer.Rto with both actions hidden.
                            // Since it appears only at index 0, its key is used once per basket.
                            BasketOffer(
                                theme = theme,
                                host = host,
                                actions = actions,
                                offer = DorteNorOffer.Rto(bannerOnFirstProduct),
                                lazyListKey = "${lazyListKey}_bannerOnFirstProduct",
                                isPrimaryVisible = false,
                                isSecondaryVisible = false,
                                modifier = Modifier.padding(top = theme.spacing.verticalGap)
                            )
                        }
                    }
                } else null
            )
        }
    }
    // The intra-basket offer is added only when the basket has products, after the last product
    // card.
    basket.offers?.intraBasketOffer?.let { offer ->
        if (hasProducts) {
            scope.item(key = "${lazyListKey}_intraBasketOffer", contentType = "BasketOffer") {
                BasketOffer(
                    theme,
                    host,
                    actions,
                    offer,
                    "${lazyListKey}_intraBasketOffer",
                )
            }
        }
    }
    // basketInteraction is non-null only for expandable baskets, so the spacer appears only there,
    // e.g. with two products.
    if (hasProducts && basketInteraction != null) {
        scope.item(key = "${lazyListKey}_bottomSpacer", contentType = "Spacer") {
            Spacer(Modifier.height(theme.spacing.verticalGap))
        }
    }
    // An empty basket shows its empty-basket offer here in place of product cards.
    if (!hasProducts) {
        basket.offers?.emptyBasketOffer?.let { offer ->
            scope.item(key = "${lazyListKey}_emptyBasketOffer", contentType = "BasketOffer") {
                BasketOffer(
                    theme,
                    host,
                    actions,
                    offer,
                    "${lazyListKey}_emptyBasketOffer",
                )
            }
        }
    }
}

/**
 * Builds the lazy list key of a product from its index and id.
 */
private fun productKey(
    lazyListKey: String,
    index: Int,
    product: DorteNorProductModel
) = "${lazyListKey}_product_${index}_${product.id}"
