/*
 * Lays out a scrollable shortcut screen: an optional favourites block, then one section per
 * category with an optional sticky title and a four-column tile grid. CategorizedShortcutsView
 * records the list's measured size in remembered state and passes it to populateShortcuts, which
 * adds content only once a size is known. CoreFunctions callbacks decide whether favourites and
 * titles show, how options are grouped, how each option becomes a tile and what opening it does.
 */
package com.calnono.one.allshortcuts.ui.features.allshortcuts.compose

import accessibility.isFontScaled
import app.common.view.isFontScalingEnabled
import actions.toActionHandler
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import accessibility.tag
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.one.allshortcuts.ui.features.allshortcuts.AllShortcutsFragment
import com.calnono.one.components.extension.items
import core.CoreFunctions
import models.ShortcutItemModel
import offers.CategoryOfferList
import theme.FlameTheme
import com.calnono.one.allshortcuts.ui.features.allshortcuts.compose.ShortcutItemContent
import views.StringLoaderSectionTitle

/**
 * The list is empty until its first layout pass reports a size. The caller supplies scrollState,
 * so the scroll position is held outside this function.
 */
@Composable
fun CategorizedShortcutsView(
    cardDesign: FlameTheme,
    fragment: AllShortcutsFragment,
    categoryOfferList: CategoryOfferList,
    favouritesOfferList: List<ShortcutItemModel.AllShortcutsItemModel>,
    coreFunctions: CoreFunctions,
    scrollState: LazyListState
) {
    val focusManager = LocalFocusManager.current
    // Starts at IntSize.Zero, which populateShortcuts treats as not yet measured. remember keeps
    // the last size across recompositions.
    val currentWidth = remember { mutableStateOf(IntSize.Zero) }
    val defaultPaddingValues = PaddingValues(
        start = cardDesign.spacing.large,
        end = cardDesign.spacing.large,
        bottom = cardDesign.spacing.medium
    )
    LazyColumn(
        state = scrollState,
        contentPadding = defaultPaddingValues,
        modifier = Modifier
            .animateContentSize()
            .pointerInput(Unit) {
                // Any press on the list drops the current focus
                detectTapGestures(
                    onPress = {
                        focusManager.clearFocus()
                    }
                )
            }
            .onSizeChanged {
                // The list content reads this state, so writing it makes that content run again;
                // the first write turns the empty list into a filled one.
                currentWidth.value = it
            }
    ) {
        populateShortcuts(
            coreFunctions = coreFunctions,
            cardDesign = cardDesign,
            fragment = fragment,
            favouritesOfferList = favouritesOfferList,
            categoryOfferList = categoryOfferList,
            currentWidth = currentWidth
        )
    }
}

/**
 * Adds favourites first, then each category section in map order. Tile widths read currentWidth,
 * so a new size rebuilds them.
 */
@OptIn(ExperimentalFoundationApi::class)
private fun LazyListScope.populateShortcuts(
    coreFunctions: CoreFunctions,
    cardDesign: FlameTheme,
    fragment: AllShortcutsFragment,
    favouritesOfferList: List<ShortcutItemModel.AllShortcutsItemModel>,
    categoryOfferList: CategoryOfferList,
    currentWidth: MutableState<IntSize>
) {
    // Item widths depend on the list size, so nothing is added before it is measured
    if (currentWidth.value == IntSize.Zero) return
    // Favourites are added only while this callback returns true, and they are built into this
    // same list scope.
    if (coreFunctions.getClearSearch.invoke()) {
        FavouritesShortcutsItem.favouritesShortcutsItems(
            lazyListBuilder = this,
            cardDesign = cardDesign,
            fragment = fragment,
            favouritesOfferList = favouritesOfferList,
            coreFunctions = coreFunctions
        )
    }
    // index is the section's position in the grouped map and goes into every tile key below.
    coreFunctions.getCategorizedOptions.invoke(categoryOfferList).onEachIndexed { index, entry ->
        val section = entry.key
        val list = entry.value
        if (coreFunctions.getShowCategories.invoke()) {
            // The section value is used as a header key, so it must be unique among all keys in
            // this LazyColumn, which rejects duplicate keys.
            stickyHeader(key = section) {
                if (list.isNotEmpty()) {
                    StringLoaderSectionTitle(
                        resId = section,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                top = cardDesign.spacing.large,
                                bottom = cardDesign.spacing.medium
                            )
                            .tag(
                                testTag = "operate_title_shortcuts"
                            )
                    )
                } else {
                    // An empty section still leaves a header-sized gap instead of a title.
                    Spacer(modifier = Modifier.height(cardDesign.spacing.large))
                }
            }
        }

        // The key joins the lambda argument with the section index. For example, argument 2 gives
        // "2,0" in section 0 and "2,1" in section 1, so keys stay distinct across sections.
        // requireContext throws if the fragment is not attached.
        items(
            isScaled = fragment.requireContext().isFontScalingEnabled,
            items = list,
            columns = 4,
            key = { position ->
                "$position,$index"
            },
            modifier = Modifier
                .padding(
                    vertical = FlameConfigState.config.spacing.small
                )
                .tag(
                    testTag = "OneTagViewContainer_categorizedShortcuts"
                ),
            arrangement = Arrangement
                .spacedBy(cardDesign.spacing.small)
        ) { itemIndex, option ->
            val item = coreFunctions.getShortcutItem.invoke(option, itemIndex, {
                // The tile's own click callback opens the option through goToOffer.
                coreFunctions.goToOffer.invoke(option)
            })
            // Disabled items marked as hidden are left out
            if (item.isEnabled || !item.hideWhenDisabled) {
                // Without font scaling, each tile is a quarter of the stored list width; a width
                // of 1080 gives 1080.dp / 4 = 270.dp. With font scaling, the tile fills the full
                // width.
                val itemModifier = item.modifier.then(
                    if (!isFontScaled()) Modifier.width(currentWidth.value.width.dp / 4)
                    else Modifier.fillMaxWidth()
                )
                val uiModel = item.uiModel
                val action = item.action
                val context = LocalContext.current
                // The handler built from the item's action ends by navigating to the item's
                // navigationTarget.
                val actionHandler = action.toActionHandler(context) {
                    item.onNavigate.invoke(item.navigationTarget)
                }
                ShortcutItemContent(
                    itemModifier,
                    uiModel,
                    actionHandler,
                    fragment,
                    fragment.childFragmentManager
                )
            }
        }
    }
}
