/*
 * Renders one basket as a card: a header row with the basket's icon and title, a vertical divider
 * and a controller, then a horizontal divider and a reorderable list of the basket's products. The
 * header's measured height is kept in composition state and applied to the divider and the
 * controller so both match the info block. The controller's click and long-click go through
 * throttled wrappers that move the basket up or down. Its drag callback emits the basket into the
 * shared drag-and-drop state. Reordering inside the list reports the basket and the products at
 * the from and to positions to ProductItemActions.onMove. The code casts the item to
 * ProductDisplayOptionBasketItem and every list entry to ProductDisplayOptionItem, so other
 * subtypes throw ClassCastException.
 */
package com.calnono.one.personalarea.ui.feature.productsdisplayoptions.compose

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.calnono.one.personalarea.ui.feature.productsdisplayoptions.ProductDisplayDecorator
import com.calnono.one.presentation.type.vibration.VibrationType
import com.calnono.one.ui.compose.layout.LocalDragAndDropState
import com.calnono.one.ui.compose.reorderable.LongPressDragHandle
import com.calnono.one.ui.compose.reorderable.ReorderableItem
import com.calnono.one.ui.compose.reorderable.rememberReorderableLazyColumnState
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import theme.FlameTheme
import app.productdisplay.options.ProductDisplayOption
import app.productdisplay.options.ProductDisplayOptionBasketItem
import displayoptions.ProductDisplayOptionItem
import kotlinx.coroutines.launch
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import palette.FlameColors
import utils.vibrate

@Composable
fun ProductBasketItem(
    theme: FlameTheme,
    context: Context,
    stringLoader: LocalizedStrings,
    productDisplayDecorator: ProductDisplayDecorator,
    index: Int,
    item: ProductDisplayOption,
    displayOptions: List<ProductDisplayOption>,
    shouldShowLine: Boolean = false,
    shouldShowBackground: Boolean = false,
    isEditable: Boolean = true,
    isSelected: Boolean = false,
    productBasketItemActions: ProductBasketItemActions,
    productItemActions: ProductItemActions,
    dragHandle: LongPressDragHandle? = null,
) {
    // Density converts the info block's measured pixel height into dp when that height is stored.
    val density = LocalDensity.current
    var cardSize by remember { mutableStateOf(IntSize.Zero) }
    // The drag-and-drop state comes from a composition local; the basket is emitted into its
    // draggedItem when the controller reports a drag.
    val currentDragState = LocalDragAndDropState.current
    // The scope is tied to this composition and lets the drag callback, which is a plain lambda,
    // run the suspending emit.
    val scope = rememberCoroutineScope()

    // This runs as part of composition, so the vibration fires on every recomposition while
    // isSelected is true, not only when the card first becomes selected.
    if (isSelected) {
        vibrate(context, VibrationType.DRAG)
    }

    // The card fills the width minus 16dp on each side and draws the accent border only when the
    // basket is selected.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp)
            .onGloballyPositioned { cardSize = it.size },
        colors = CardColors(
            containerColor = theme.color.background,
            disabledContainerColor = theme.color.disabled,
            disabledContentColor = theme.color.disabled,
            contentColor = theme.color.background,
        ),
        border = if (isSelected) BorderStroke(theme.border.width, theme.color.accent) else null,
        elevation = CardDefaults.cardElevation(defaultElevation = theme.elevation.card.size),
    ) {
        Column {
            Row {
                // Height of the info block, shared by the vertical divider and the controller
                var itemHeight by remember { mutableStateOf(0.dp) }
                // The NUMBER placeholder in MOVE_TO is replaced with this basket's index; for
                // example, index 2 yields the MOVE_TO text carrying 2.
                val moveTo = StringLoader.getString(
                    ResourceIds2.MOVE_TO,
                    arrayOf(StringReplacement.of(StringReplacement.Placeholder.NUMBER).withInt(index)),
                )

                // A weight of 1f lets the info block take whatever row width the 1dp divider and
                // the controller leave.
                ProductListItemInfo(
                    theme,
                    Modifier
                        .semantics(mergeDescendants = true) {
                            // Because mergeDescendants is true, the icon and title are announced
                            // as one heading node that reads the move-to text.
                            contentDescription = moveTo.text
                            heading()
                        }
                        .onGloballyPositioned { itemHeight = with(density) { it.size.height.toDp() } }
                        .weight(1f),
                    productDisplayDecorator,
                    item,
                )

                // On the first frame itemHeight is still 0.dp, so the divider and the controller
                // start flat and resize once the info block has been measured.
                Divider(
                    modifier = Modifier
                        .height(itemHeight)
                        .width(1.dp),
                    color = FlameColors.divider,
                )

                // The actions are, in order, a throttled move-up, the drag emitter, a throttled
                // move-down and edit. Both throttles read the same TimestampHolder, so a long
                // click within 450ms of a click is dropped.
                ProductItemController(
                    Modifier.height(itemHeight),
                    theme,
                    shouldShowLine,
                    shouldShowBackground,
                    isEditable,
                    ProductItemControllerActions(
                        ThrottledClickAction(
                            delay = 450,
                            productBasketItemActions = productBasketItemActions,
                            productDisplayOption = item
                        ),
                        {
                            // Emitting to the flow suspends, so the vibration and the emit run in
                            // a coroutine launched from the composition-bound scope.
                            scope.launch {
                                vibrate(context, VibrationType.DRAG)
                                currentDragState.draggedItem.emit(item as ProductDisplayOptionBasketItem)
                            }
                        },
                        ThrottledLongClickAction(
                            delay = 450,
                            productBasketItemActions = productBasketItemActions,
                            productDisplayOption = item
                        ),
                        productBasketItemActions.onEdit,
                    ),
                    dragHandle,
                )
            }

            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .width(1.dp),
                color = FlameColors.divider,
            )
            // The basket decides through isAliasEditable whether the aliases of its products can
            // be edited.
            ProductListView(
                theme = theme,
                context = context,
                stringLoader = stringLoader,
                decorator = productDisplayDecorator,
                item = item,
                productList = displayOptions,
                productActions = productItemActions,
                isAliasEditable = (item as ProductDisplayOptionBasketItem).isAliasEditable,
            )
        }
    }
}

/**
 * Draws the basket header as a surface-coloured column padded 16dp horizontally and 26dp
 * vertically, holding a vertically centred row. If the decorator returns no icon resource, the
 * 24dp primary-tinted icon is left out and only the title is shown, still with its 16dp start
 * padding.
 */
@Composable
private fun ProductListItemInfo(
    theme: FlameTheme,
    modifier: Modifier,
    productDisplayDecorator: ProductDisplayDecorator,
    productDisplayOption: ProductDisplayOption,
) {
    Column(
        modifier = modifier
            .background(theme.color.surface)
            .padding(
                start = 16.dp, top = 26.dp,
                end = 16.dp, bottom = 26.dp,
            ),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val productDisplayOptionBasketItem = productDisplayOption as ProductDisplayOptionBasketItem
            val image = productDisplayDecorator.getIconRes(productDisplayOptionBasketItem)

            image?.let {
                Image(
                    painter = painterResource(id = it),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(
                        color = theme.color.primary,
                    ),
                )
            }
            Text(
                text = productDisplayOptionBasketItem.title,
                modifier = Modifier.padding(start = 16.dp),
                style = theme.typography.body(true),
            )
        }
    }
}

/**
 * Lists the basket's products in a LazyColumn whose height is bounded between 0 and 15000dp. Each
 * row is wrapped in a ReorderableItem keyed by the product id. A drag reorder is reported to
 * productActions.onMove together with the owning basket.
 */
@Composable
private fun ProductListView(
    theme: FlameTheme,
    context: Context,
    stringLoader: LocalizedStrings,
    decorator: ProductDisplayDecorator,
    item: ProductDisplayOption,
    productList: List<ProductDisplayOption>,
    productActions: ProductItemActions,
    isAliasEditable: Boolean,
) {
    Box {
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .background(theme.color.background),
        ) {
            val lazyListState = rememberLazyListState()
            // The from and to values carry list positions, so the products are looked up in
            // productList; dragging the third row to the top passes productList[2] and
            // productList[0].
            val reorderableLazyColumnState = rememberReorderableLazyColumnState(lazyListState) { from, to ->
                productActions.onMove(
                    item as ProductDisplayOptionBasketItem,
                    productList[from.index] as ProductDisplayOptionItem,
                    productList[to.index] as ProductDisplayOptionItem,
                )
            }

            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(0.dp, 15000.dp),
                state = lazyListState,
                verticalArrangement = Arrangement.spacedBy(0.dp),
            ) {
                // The same id serves as both the lazy-list key and the reorder key, so ids must be
                // unique within the basket, because LazyColumn rejects duplicate keys.
                itemsIndexed(
                    items = productList,
                    key = { _, product -> (product as ProductDisplayOptionItem).id },
                ) { index, product ->
                    ReorderableItem(
                        reorderableLazyColumnState,
                        key = (product as ProductDisplayOptionItem).id,
                        modifier = Modifier.background(FlameColors.itemBackground),
                    ) { isDragging ->
                        if (productList[index] is ProductDisplayOptionItem) {
                            // The position passed is 1-based (index + 1). The first and last flags
                            // are both true when the list holds a single product. The
                            // ReorderableItem scope is handed on as the last argument.
                            ProductItem(
                                theme,
                                context,
                                stringLoader,
                                index + 1,
                                decorator,
                                item,
                                product,
                                index == 0,
                                index == productList.lastIndex,
                                true,
                                isDragging,
                                isAliasEditable,
                                productActions,
                                this,
                            )
                        }
                    }
                }
            }
        }
    }
}
