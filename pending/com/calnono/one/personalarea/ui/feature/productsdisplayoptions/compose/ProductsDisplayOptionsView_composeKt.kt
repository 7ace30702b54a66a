/*
 * Renders a screen for reordering products: a navigation header, a scrolling list of draggable
 * basket items, and a bottom area with one or two buttons. ProductsDisplayOptionsView only
 * forwards its arguments to ProductsDisplayOptionsListView, which owns the lazy list state and the
 * reorder state built on it. Drag moves are reported to basketActions as a pair of items. Button
 * clicks pass through a 450 ms debounce on the shared TimestampHolder before they reach
 * actionsProvider. The list layout and the reorder callback both assume that products start at
 * list index two, so the two must change together.
 */
package com.calnono.one.personalarea.ui.feature.productsdisplayoptions.compose

import android.content.Context
import android.os.SystemClock
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import app.util.android.TimestampHolder
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.PelmeTorState
import com.calnono.flame.components.view.v2.button.ending.PelmeTorType
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarAccessibilityBuilder
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarDecoration
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarInteractionBuilder
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarLabelsBuilder
import com.calnono.one.personalarea.ui.feature.productsdisplayoptions.ProductDisplayOptionsDecorator
import com.calnono.one.ui.compose.reorderable.ReorderableItem
import com.calnono.one.ui.compose.reorderable.ReorderableLazyColumnState
import com.calnono.one.ui.compose.reorderable.rememberReorderableLazyColumnState
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction
import sidebar.header.HeaderAccessibilityBuilder
import sidebar.header.HeaderDataBuilder
import sidebar.header.HeaderDecorationBuilder
import sidebar.header.HeaderInteractionBuilder
import sidebar.header.SidebarNavigationHeader
import app.ids3.IconKeys
import app.ui.image.ImageSource
import modifiers.simpleClickable
import app.theme2.AppColorPalette
import app.productdisplay.options.ProductDisplayOptionBasketItem
import productdisplay.ProductDisplayOptionsItem
import app.resources5.LocalizedStrings
import resources.ResourceIds
import theme.FlameTheme
import typography.AppTypography

@Composable
private fun ProductsDisplayOptionsListView(
    theme: FlameTheme,
    context: Context,
    stringLoader: LocalizedStrings,
    decorator: ProductDisplayOptionsDecorator,
    productList: List<ProductDisplayOptionsItem>,
    isDraggable: Boolean,
    orderApply: Boolean,
    showDisplayApply: Boolean = false,
    actionsProvider: ProductsDisplayOptionsActionsProvider,
    basketActions: ProductsDisplayOptionsBasketItemActions,
    productActions: ProductsDisplayOptionsProductActions,
    onBackClick: (() -> Unit)? = null,
    onCloseClick: (() -> Unit)? = null
) {
    // Handed to the header so a click on the header can move keyboard focus onto it. It is
    // remembered so the same requester survives recomposition.
    val keyboardFocusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // The LazyColumn and the reorder state share this one instance, because the reorder state
    // reads item positions from it. For example, a drag from list index 3 to list index 5 reports
    // productList[1] and productList[3]. Both entries are cast to ProductDisplayOptionBasketItem,
    // so every item in productList must be of that type.
    val state = rememberLazyListState()
    // The first two list entries are header items, so list indexes are shifted by two
    val reorderableLazyColumnState = rememberReorderableLazyColumnState(
        lazyListState = state,
        onMove = { from, to ->
            basketActions.productItemMoved(
                productList[from.index - 2] as ProductDisplayOptionBasketItem,
                productList[to.index - 2] as ProductDisplayOptionBasketItem
            )
        })

    Column {
        // The header fills the width inside the safe drawing insets. Clicking it first clears any
        // current focus, such as a text field's, and then requests focus on the header itself.
        val headerModifier = Modifier
            .safeDrawingPadding()
            .fillMaxWidth()
            .simpleClickable(0) {
                requestFocusOnClick(focusManager, keyboardFocusRequester)
            }
        // The title, back and close labels are passed as the plain text of the loaded strings. The
        // accessibility builder below receives the loaded string objects themselves.
        val headerData = HeaderDataBuilder().apply {
            showTitle(true)
            labels(
                NavigationBarLabelsBuilder().apply {
                    centerTitle(true)
                    title(StringLoader.getString(ResourceIds.productsDisplayOptionsTitle).text)
                    backLabel(StringLoader.getString(ResourceIds.backLabel).text)
                    closeLabel(StringLoader.getString(ResourceIds.closeLabel).text)
                }.build()
            )
        }.build()
        val headerAccessibility = HeaderAccessibilityBuilder().apply {
            labels(
                NavigationBarAccessibilityBuilder().apply {
                    title(StringLoader.getString(ResourceIds.productsDisplayOptionsTitle))
                    backDescription(StringLoader.getString(ResourceIds.backDescription))
                    closeDescription(StringLoader.getString(ResourceIds.closeDescription))
                }.build()
            )
        }.build()
        val headerDecoration = HeaderDecorationBuilder().apply {
            style(NavigationBarDecoration.Default)
            elevated(true)
        }.build()
        // onBackClick and onCloseClick may be null and are handed to the navigation bar as they
        // are. This builder is only built where SidebarNavigationHeader is called.
        val headerInteraction = HeaderInteractionBuilder().apply {
            navigationBar(
                NavigationBarInteractionBuilder().apply {
                    onBack(onBackClick)
                    onClose(onCloseClick)
                }.build()
            )
        }
        SidebarNavigationHeader(
            headerAccessibility,
            headerDecoration,
            headerModifier,
            headerInteraction.build(),
            headerData,
            keyboardFocusRequester
        )

        // weight(1f) gives the list whatever height is left after the header and the bottom
        // buttons are measured. This keeps the buttons fixed below the list instead of scrolling
        // with it.
        LazyColumn(
            state = state,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(FlameConfigState.theme.spacing.medium)

        ) {

            addProductsListItems(
                products = productList,
                reorderableLazyColumnState = reorderableLazyColumnState,
                theme = theme,
                context = context,
                stringLoader = stringLoader,
                decorator = decorator,
                basketActions = basketActions,
                productActions = productActions,
                isDraggable = isDraggable,
                actionsProvider = actionsProvider,
                orderApply = orderApply
            )
        }

        // The bottom action area sits outside the LazyColumn, so it stays visible however long the
        // product list is.
        Column(
            modifier = Modifier.padding(
                horizontal = theme.spacing.medium,
                vertical = theme.spacing.large
            )
        ) {
            // The primary button is always shown. An accepted click calls viewManageOthers.
            FlamePelmeTor(
                data = PelmeTorData(
                    StringLoader.getString(ResourceIds.saveButton).text
                ),
                decoration = ButtonDecoration(
                    layout = ButtonLayout.Large(true),
                    state = PelmeTorState.ENABLED
                ),
                interaction = PelmeTorInteraction(
                    {
                        // Ignores the click if the previous one happened less than 450 ms ago
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        if (elapsedRealtime - TimestampHolder.getTimestamp() > 450L) {
                            // TimestampHolder.getTimestamp() is shared by every button on this
                            // screen. A click within 450 ms of any earlier accepted click on
                            // another button is also dropped. For example, with the last accepted
                            // click at 1000 ms, a click at 1400 ms is ignored. A click at exactly
                            // 1450 ms is also ignored because the check is strictly greater, and
                            // one at 1451 ms goes through.
                            TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
                            actionsProvider.viewManageOthers()
                        }
                    }
                ),
                testTag = "pelmeTor_save",
                theme = theme
            )
            // The secondary button appears only when showDisplayApply is false. That is also the
            // default, so callers must pass true to hide it.
            if (!showDisplayApply) {
                FlamePelmeTor(
                    modifier = Modifier.padding(top = theme.spacing.medium),
                    data = PelmeTorData(
                        StringLoader.getString(ResourceIds.secondaryButtonLabel).text
                    ),
                    decoration = ButtonDecoration(
                        layout = ButtonLayout.Large(true),
                        type = PelmeTorType.Secondary,
                        state = PelmeTorState.ENABLED
                    ),
                    interaction = PelmeTorInteraction(
                        {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            // This uses the same shared 450 ms window as the primary button. A tap
                            // here shortly after an accepted tap on the primary button is dropped
                            // as well.
                            if (elapsedRealtime - TimestampHolder.getTimestamp() > 450L) {
                                TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
                                actionsProvider.viewManageOthersFromAlert()
                            }
                        }
                    ),
                    testTag = "pelmeTor_save",
                    theme = theme
                )
            }
        }
    }
}


/**
 * The public entry point adds no logic of its own. It forwards every argument, including the
 * defaulted ones, to ProductsDisplayOptionsListView.
 */
@Composable
fun ProductsDisplayOptionsView(
    theme: FlameTheme,
    context: Context,
    stringLoader: LocalizedStrings,
    decorator: ProductDisplayOptionsDecorator,
    productList: List<ProductDisplayOptionsItem>,
    isDraggable: Boolean,
    orderApply: Boolean,
    showDisplayApply: Boolean = false,
    actionsProvider: ProductsDisplayOptionsActionsProvider,
    basketActions: ProductsDisplayOptionsBasketItemActions,
    productActions: ProductsDisplayOptionsProductActions,
    onBackClick: (() -> Unit)? = null,
    onCloseClick: (() -> Unit)? = null
) {
    ProductsDisplayOptionsListView(
        theme = theme,
        context = context,
        stringLoader = stringLoader,
        decorator = decorator,
        productList = productList,
        isDraggable = isDraggable,
        orderApply = orderApply,
        showDisplayApply = showDisplayApply,
        actionsProvider = actionsProvider,
        basketActions = basketActions,
        productActions = productActions,
        onBackClick = onBackClick,
        onCloseClick = onCloseClick

    )
}

/**
 * Emits list entries in a fixed order: the options header at index 0, the reorder hint row at
 * index 1, one entry per product from index 2, and the add/apply row last. The onMove offset of
 * two in ProductsDisplayOptionsListView depends on this order. Adding or removing an entry above
 * the products would shift every reported move.
 */
private fun LazyListScope.addProductsListItems(
    products: List<ProductDisplayOptionsItem>,
    reorderableLazyColumnState: ReorderableLazyColumnState,
    theme: FlameTheme,
    context: Context,
    stringLoader: LocalizedStrings,
    decorator: ProductDisplayOptionsDecorator,
    basketActions: ProductsDisplayOptionsBasketItemActions,
    productActions: ProductsDisplayOptionsProductActions,
    isDraggable: Boolean,
    actionsProvider: ProductsDisplayOptionsActionsProvider,
    orderApply: Boolean
) {

    item {
        ProductsDisplayOptionsHeader()
    }

    item {
        ProductsDisplayHeaderRow(theme = theme)

    }

    // Each product's id serves as both its lazy list key and its reorder key. Compose requires
    // lazy list keys to be unique, so duplicate ids fail. Stable keys also let a dragged item keep
    // its state while its position changes.
    itemsIndexed(
        items = products,
        key = { _, item -> (item as ProductDisplayOptionBasketItem).id }
    ) { index, item ->
        ReorderableItem(
            reorderableLazyColumnState,
            (item as ProductDisplayOptionBasketItem).id,
            Modifier.background(AppColorPalette.backgroundColor)
        ) { isDragging ->
            if (products[index] is ProductDisplayOptionBasketItem) {
                // The position passed is one-based, so index 0 shows as 1. The first and last
                // flags are computed from the index within products, not the lazy list index, so
                // the two header entries do not affect them. isDragging comes from
                // ReorderableItem, and this passes the ReorderableItem receiver scope on.
                ProductBasketItem(
                    theme,
                    context,
                    stringLoader,
                    decorator,
                    index + 1,
                    item as ProductDisplayOptionBasketItem,
                    (products[index] as ProductDisplayOptionBasketItem).products,
                    index == 0,
                    index == products.lastIndex,
                    true,
                    isDragging,
                    basketActions,
                    productActions,
                    this
                )
            }
        }
    }


    // This is the trailing entry after all products. When isDraggable and orderApply are both
    // false it shows no buttons, leaving only the padded empty column.
    item {
        AddLorroRenRow(isDraggable, actionsProvider, orderApply)
    }
}

/**
 * clearFocus(true) forces focus off its current holder. The request that follows then lands focus
 * on the given requester.
 */
private fun requestFocusOnClick(focusManager: FocusManager, focusRequester: FocusRequester) {
    focusManager.clearFocus(true)
    focusRequester.requestFocus()
}

@Composable
private fun ProductsDisplayHeaderRow(theme: FlameTheme) {
    Row(
        modifier = Modifier
            .background(AppColorPalette.backgroundColor)
            .padding(
                start = theme.spacing.medium,
                top = theme.spacing.medium,
                end = theme.spacing.medium
            )
    ) {
        // The icon is decorative. A null contentDescription keeps accessibility services from
        // announcing it, so the hint text alone describes the row.
        Image(
            painter = ImageSource.Resource(IconKeys.move).painter(),
            contentDescription = null
        )
        Text(
            StringLoader.getString(ResourceIds.reorderHint),
            modifier = Modifier.padding(
                bottom = theme.spacing.small
            ),
            color = theme.colors.textPrimary,
            style = AppTypography.body(true)
        )
    }
}

/**
 * Shows the buttons that sit below the product list. The add button appears only when isDraggable
 * is true, and the apply button only when orderApply is true.
 */
@Composable
private fun AddLorroRenRow(
    isDraggable: Boolean,
    actionsProvider: ProductsDisplayOptionsActionsProvider,
    orderApply: Boolean
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (isDraggable) {
            // Ignores the click if the previous one happened less than 450 ms ago
            AddLorroRenButton({
                // The 450 ms window in TimestampHolder is shared with the screen's other buttons.
                // A tap within 450 ms of any accepted tap on this screen is ignored, not just
                // repeated taps on this button.
                val elapsedRealtime = SystemClock.elapsedRealtime()
                if (elapsedRealtime - TimestampHolder.getTimestamp() > 450L) {
                    TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
                    actionsProvider.addNewOtherBank()
                }
            })
        }

        // The fixed 16 dp side padding and 24 dp bottom padding apply even when the apply button
        // is hidden.
        Column(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (orderApply) {
                ApplyOrderButton({
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    // This uses the same debounce. When a tap is accepted, the stored timestamp is
                    // refreshed before applyOrder runs, so a second tap 300 ms later is dropped.
                    if (elapsedRealtime - TimestampHolder.getTimestamp() > 450L) {
                        TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
                        actionsProvider.applyOrder()
                    }
                })
            }
        }
    }

}
