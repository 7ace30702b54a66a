/*
 * Draws every shortcut section in one scrolling lazy list. MyBusinessAllShortcutsView sets the
 * list's background and padding, and addSections appends, for each map entry in iteration order, a
 * header item and then a grid of shortcut buttons. Each section is numbered by its position. That
 * number, together with the item position, picks the header spacing, builds the item keys, looks
 * up the option through optionViewFor and is reported to shortcutsListener on click. When isEdit
 * is true, the first section's header also carries a link that calls onEditFavourites.
 */
package com.calnono.one.mybusiness.ui.feature.home.shortcuts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import accessibility.plainToAnnotatedString
import accessibility.tag
import app.hyperlink.OneTextStyle
import app.resolver.StringResolver
import app.resources5.ResourceIds2
import app.shortcut.CommonOptionView
import app.theme2.AppColorPalette
import app.mybusiness.aggregation.toShortcutRoundedButtonData
import com.calnono.flame.components.view.shortcut.ShortcutRoundedButtonCompose
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDecoration
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDecorationBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.one.components.extension.addItems
import com.calnono.one.components.view.moreoptions.OnShortcutClickListener
import com.calnono.one.components.view.moreoptions.TitleSection
import com.calnono.one.domain.common.navigation.NavigationOption
import navigation.shortcuts2.NavigationOptionBinder

@Composable
fun MyBusinessAllShortcutsView(
    navigationOptionBinder: NavigationOptionBinder,
    shortcutMap: Map<TitleSection, List<CommonOptionView>>,
    isEdit: Boolean,
    shortcutsListener: OnShortcutClickListener,
    optionViewFor: (sectionIndex: Int, itemIndex: Int) -> NavigationOption?,
    onEditFavourites: () -> Unit,
) {
    // The top 12dp is padding on the list itself, and the background is applied before it, so that
    // strip is coloured too. The side and bottom space is contentPadding, which scrolls along with
    // the items.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColorPalette.color06)
            .padding(top = 12.dp),
        contentPadding = PaddingValues(
            start = 16.dp,
            end = 16.dp,
            bottom = 10.dp,
        ),
    ) {
        addSections(shortcutMap, isEdit, onEditFavourites, optionViewFor, navigationOptionBinder, shortcutsListener)
    }
}

@OptIn(ExperimentalLayoutApi::class)
private fun LazyListScope.addSections(
    shortcutMap: Map<TitleSection, List<CommonOptionView>>,
    isEdit: Boolean,
    onEditFavourites: () -> Unit,
    optionViewFor: (sectionIndex: Int, itemIndex: Int) -> NavigationOption?,
    navigationOptionBinder: NavigationOptionBinder,
    shortcutsListener: OnShortcutClickListener
) {
    // Iterating a map gives no position, so the section number is counted by hand and advanced at
    // the end of each pass.
    var index = 0
    for ((key, itemShortcuts) in shortcutMap) {
        // Copied into a val so the lambdas below capture this section's number. Capturing the var
        // would make every lambda see its final value, the number of sections.
        val sectionIndex = index
        // The TitleSection itself is the lazy-list key. Map keys are distinct, so each header gets
        // its own key.
        item(key = key) {
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.a.e(),
            ) {
                // Only headers after the first get top padding. Section 0 sits at the top of the
                // list, and section 2 has 18dp above and below its title.
                Text(
                    text = key.title,
                    style = OneTextStyle.textStyleValidation(),
                    modifier = Modifier
                        .tag(tag = key.id)
                        .padding(bottom = 18.dp)
                        .then(if (sectionIndex > 0) Modifier.padding(top = 18.dp) else Modifier)
                )

                // Only the first section offers editing of the favourites
                if (sectionIndex == 0 && isEdit) {
                    val actionLinkData = ActionLinkDataBuilder().apply {
                        text = StringResolver.resolve(ResourceIds2.editFavouritesText).plainToAnnotatedString()
                    }.build()

                    val actionLinkInteraction = ActionLinkInteractionBuilder().apply {
                        onClick = onEditFavourites
                    }.build()

                    val actionLinkDecoration = ActionLinkDecorationBuilder().apply {
                        type = ActionLinkDecoration.DecorationColors.PrimaryDecorationColors
                    }.build()

                    val accessibility = ActionLinkAccessibilityBuilder().apply {
                        isFontScalingEnabled = true
                    }.build()

                    FlameActionLink(
                        tag = "MyBusinessAllShortcutsEditFavourites",
                        data = actionLinkData,
                        interaction = actionLinkInteraction,
                        decoration = actionLinkDecoration,
                        accessibility = accessibility
                    )
                }
            }
        }

        // Cells are keyed through keyFor with this section's number. The content receives the
        // cell's position within itemShortcuts.
        addItems(
            false,
            items = itemShortcuts,
            4,
            modifier = Modifier.padding(
                vertical = 6.dp
            ),
            { itemIndex ->
                keyFor(
                    sectionIndex = sectionIndex,
                    itemIndex = itemIndex
                )
            },
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) { itemIndex, _ ->
            val optionView = optionViewFor(sectionIndex, itemIndex)
            // optionViewFor may give null for a position, and then the cell is drawn empty.
            if (optionView != null) {
                val data = optionView.toShortcutRoundedButtonData(
                    navigationOptionBinder = navigationOptionBinder,
                    onClick = {
                        shortcutsListener.onShortcutClick(sectionIndex, itemIndex)
                    }
                )
                // The conversion can also give null, which likewise leaves the cell empty instead
                // of drawing a button.
                if (data != null) {
                    ShortcutRoundedButtonCompose(
                        data = data,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }
        index++
    }
}

/**
 * The item comes first, then the section, so section 2, item 0 gives "0,2". The comma keeps pairs
 * apart: without it, section 1, item 12 and section 11, item 2 would both give "121", but here
 * they give "12,1" and "2,11".
 */
private fun keyFor(sectionIndex: Int, itemIndex: Int): Any = "$itemIndex,$sectionIndex"
