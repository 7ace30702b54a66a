/*
 * Renders a transaction detail screen as a lazy column. Once loading has finished and a
 * transaction list exists, it shows a paged carousel of transactions followed by a horizontal row
 * of shortcut buttons. The composable loads two styled strings and passes them, with the managers
 * and callbacks, to a LazyListScope builder that emits both items. The carousel is an Android view
 * hosted through AndroidView: page changes report the current item to onItemClick, and user swipes
 * move the selection flag by rebuilding the adapter's item list. Shortcut taps report the tapped
 * option's index.
 */
package app.ui.bills

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import resources6.DimensionIds
import app.images.CardImageProvider
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.shortcut.ShortcutMapper
import app.shortcut.StyleApplier
import app.ui.shortcutgroup.ShortcutsRoundedGroup
import com.calnono.flame.components.view.shortcut.shortcutgroup.ShortcutsRoundedGroupType
import com.calnono.one.garvovan.ui.feature.transaction.GarvoVanTransactionDetailViewModel
import com.calnono.one.components.view.producthome.OneProductCarouselView
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.view.viewpager.callback.GenericOnPageChangeCallback
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import help.periodicity.PeriodicityProvider
import galvaro.GalvaRoAdapter
import com.calnono.one.cards.ui.feature.transactiondetail.GalvaRoItem

/**
 * Both callbacks are nullable and invoked with ?.invoke, so passing null makes page changes or
 * shortcut taps do nothing.
 */
@Composable
fun TransactionDetailFragmentCompose(
    strings: LocalizedStrings,
    timeManager: TimeManager,
    imageManager: ImageManager,
    cardImageProvider: CardImageProvider,
    detailState: GarvoVanTransactionDetailViewModel.TransactionDetailState,
    shortcutsState: GarvoVanTransactionDetailViewModel.TransactionShortcutsState,
    styleApplier: StyleApplier<NavigationOption>,
    periodicityProvider: PeriodicityProvider,
    onShortcutClick: ((Int) -> Unit)?,
    onItemClick: ((GalvaRoItem) -> Unit)?
) {
    // The strings are loaded in the composable body and handed down as plain values, because
    // buildTransactionItems is a LazyListScope extension rather than a composable.
    val titleStyled = StringLoader.load(ResourceIds2.carouselTitle)
    val subtitleStyled = StringLoader.load(ResourceIds2.carouselSubtitle)

    LazyColumn {
        buildTransactionItems(
            detailState = detailState,
            strings = strings,
            timeManager = timeManager,
            imageManager = imageManager,
            cardImageProvider = cardImageProvider,
            periodicityProvider = periodicityProvider,
            titleStyled = titleStyled,
            subtitleStyled = subtitleStyled,
            onItemClick = onItemClick,
            shortcutsState = shortcutsState,
            styleApplier = styleApplier,
            onShortcutClick = onShortcutClick
        )
    }
}

private fun LazyListScope.buildTransactionItems(
    detailState: GarvoVanTransactionDetailViewModel.TransactionDetailState,
    strings: LocalizedStrings,
    timeManager: TimeManager,
    imageManager: ImageManager,
    cardImageProvider: CardImageProvider,
    periodicityProvider: PeriodicityProvider,
    titleStyled: AnnotatedString,
    subtitleStyled: AnnotatedString,
    onItemClick: ((GalvaRoItem) -> Unit)?,
    shortcutsState: GarvoVanTransactionDetailViewModel.TransactionShortcutsState,
    styleApplier: StyleApplier<NavigationOption>,
    onShortcutClick: ((Int) -> Unit)?
) {
    // Nothing is emitted while loading or when transactions is null. An empty list still emits
    // both items.
    if (!detailState.isLoading) {
        detailState.transactions?.let { transactions ->
            item {
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(top = 18.dp)
                ) {
                    // All carousel setup lives in the factory lambda, so adapter, styling,
                    // callbacks and the bound items are applied when the view is created.
                    AndroidView(
                        factory = { context ->
                            OneProductCarouselView<GalvaRoItem>(context).apply {
                                // The adapter receives the same managers and providers passed into
                                // the screen, so it formats each GalvaRoItem with them.
                                adapterDelegate = GalvaRoAdapter(
                                    strings = strings,
                                    timeManager = timeManager,
                                    imageManager = imageManager,
                                    cardImageProvider = cardImageProvider,
                                    periodicityProvider = periodicityProvider
                                )
                                setPeekingAndMargin(
                                    DimensionIds.carouselPeeking,
                                    DimensionIds.carouselMargin
                                )
                                setContentPadding(DimensionIds.carouselPaddingStart, DimensionIds.carouselPaddingEnd)
                                setTitle(titleStyled, view = this)
                                setSubtitle(subtitleStyled)
                                // A fixed tag prefix is set for the carousel's clickable zones,
                                // like the fixed group tag on the shortcuts below.
                                clickableZonePrefixTag = "cardTransaction"
                                // This reads detailState.transactions at callback time, not the
                                // local transactions value, and indexes it by the page position.
                                // For example, position 2 reports the third element of that list.
                                onPageChanged = { position ->
                                    onItemClick?.invoke(detailState.transactions!![position])
                                }
                                // Selection moves only for swipes whose direction is not NONE.
                                // Other page selections leave the item flags unchanged.
                                onPageSelected = { oldPosition, newPosition, swipeDirectionType ->
                                    if (swipeDirectionType !=
                                        GenericOnPageChangeCallback.SwipeDirectionType.NONE
                                    ) {
                                        // selectPosition receives this carousel, so the selection
                                        // is rebuilt against the adapter's current items.
                                        selectPosition(this, oldPosition, newPosition)
                                    }
                                }
                                // The carousel starts on the first item flagged as selected, or on
                                // page 0 if none is flagged.
                                bindItems(transactions, selectedIndexOf(transactions), false)
                                // With zero or one transaction there is nothing to peek at, so
                                // default padding replaces the peeking layout.
                                if (transactions.size < 2) {
                                    this.applyDefaultPadding()
                                }
                            }
                        }
                    )
                }
            }

            // Each option is first styled through styleApplier's extension and then turned into a
            // shortcut item. Because map keeps order, the index passed to onShortcutClick is the
            // option's position in shortcutsState.options.
            item {
                ShortcutsRoundedGroup(
                    modifier = Modifier.padding(top = 4.dp, bottom = 24.dp),
                    ponchoShortcutsType = ShortcutsRoundedGroupType.HORIZONTAL,
                    shortcutList = shortcutsState.options
                        .map { option ->
                            with(styleApplier) { option.toCommonOptionView() }
                        }
                        .mapIndexed { index, commonOptionView ->
                            ShortcutMapper.toShortcutItem(
                                commonOptionView = commonOptionView,
                                context = LocalContext.current,
                                onClick = {
                                    onShortcutClick?.invoke(index)
                                }
                            )
                        },
                    shortcutGroupTagValue = "transactionDetail"
                )
            }
        }
    }
}

// Index of the selected transaction, or 0 when none is selected.
private fun selectedIndexOf(transactions: List<GalvaRoItem>): Int =
    transactions.indexOfFirst { transaction -> transaction.isSelected }
        .takeIf { selected -> selected != -1 }
        ?.let { selectedIndex -> transactions.indexOfFirst { item -> item.isSelected } }
        ?: 0

// Clears the selection of the previous page and marks the current page as selected.
private fun selectPosition(
    carouselView: OneProductCarouselView<GalvaRoItem>,
    lastPosition: Int,
    currentPosition: Int
) {
    // A lastPosition of -1 means there is no previous page to clear, so a plain copy of the
    // adapter items is used. Otherwise updateItemSelection clears the old item, pushes that
    // change, and returns the edited copy.
    val items = if (lastPosition != -1) {
        carouselView.updateItemSelection(
            lastPosition = lastPosition,
            isSelected = false,
            needRequestFocus = false
        )
    } else {
        carouselView.productCarouselAdapter.items.toMutableList()
    }
    // The second positional argument is in the same slot that updateItemSelection fills with
    // needRequestFocus. Here it is true for the newly selected item.
    items[currentPosition] = items[currentPosition].withSelection(isSelected = true, true)
    // For a swipe from page 1 to page 2, updateItems runs twice: once for position 1 with the flag
    // cleared, then here for position 2 with the flag set on the same list.
    carouselView.updateItems(items, currentPosition)
}

/**
 * This works on a copy of the adapter's items and replaces the entry at lastPosition with its
 * withSelection result. It pushes the copy through updateItems and returns it so the caller can
 * make further edits. An out-of-range lastPosition throws IndexOutOfBoundsException from the list
 * access.
 */
private fun OneProductCarouselView<GalvaRoItem>.updateItemSelection(
    lastPosition: Int,
    isSelected: Boolean,
    needRequestFocus: Boolean
): MutableList<GalvaRoItem> {
    val items = productCarouselAdapter.items.toMutableList()
    val updated = items[lastPosition].withSelection(isSelected = isSelected, needRequestFocus)
    items[lastPosition] = updated
    updateItems(items, lastPosition)
    return items
}
