/*
 * Renders the card block of the next settlement detail: a card chooser followed by the total
 * amount, separated by faint dividers. Both the outer cardAssociatedItem and the nested one must
 * be non-null for anything to appear. The chooser is a switch or a dropdown, depending on the
 * CardSelectionItem subtype. renderTotalAmount then shows the nested item's totalAmount.
 */
package com.calnono.one.cards.ui.feature.nextsettlement.detail

import accessibility.tag
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import app.theme2.AppColorPalette
import carddropdown.CardDropDownMenu
import carddropdown.CardSwitchSelector
import com.calnono.one.cards.ui.feature.nextsettlement.CardNextSettlementComposeModel
import com.calnono.one.cards.ui.feature.nextsettlement.CardSelectionItem
import com.calnono.one.cards.ui.feature.nextsettlement.renderTotalAmount

class TotalAmountContent(private val model: CardNextSettlementComposeModel) {

    @Composable
    fun LazyItemScope.Content() {
        // A null cardAssociatedItem emits nothing, not even the background Column.
        model.cardAssociatedItem?.let { cardAssociatedModel ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppColorPalette.color06)
            ) {
                // If the nested item is null, the Column has no children, so it has zero height
                // and shows no background.
                cardAssociatedModel.cardAssociatedItem?.let {
                    // Padding comes after fillMaxWidth, so the 1dp line is inset 12dp on each
                    // side. At alpha 0.3 it reads as a faint separator.
                    Divider(
                        modifier = Modifier
                            .height(1.dp)
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp)
                            .alpha(0.3f),
                        color = AppColorPalette.color21
                    )
                    // CardSwitch draws a switch selector and CardSelector draws a dropdown menu.
                    // Each is given its own nested item and slightly different horizontal padding.
                    when (val cardSelection = cardAssociatedModel.cardAssociatedItem){
                        is CardSelectionItem.CardSwitch -> {
                            CardSwitchSelector(
                                modifier = Modifier
                                    .padding(horizontal = 12.dp, vertical = 14.dp),
                                cardsSwitchItem = cardSelection.cardsSwitchItem
                            )
                        }
                        is CardSelectionItem.CardSelector -> {
                            CardDropDownMenu(
                                modifier = Modifier
                                    .padding(horizontal = 14.dp, vertical = 14.dp),
                                cardDropDownMenuItem = cardSelection.cardDropDownMenuItem
                            )
                        }
                        null -> Unit
                    }
                    Divider(
                        modifier = Modifier
                            .height(1.dp)
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp)
                            .alpha(0.3f),
                        color = AppColorPalette.color21
                    )

                    // totalAmount is read without a safe call. This relies on the smart cast from
                    // the let null check, which only compiles while cardAssociatedItem stays a
                    // stable val.
                    renderTotalAmount(
                        modifier = Modifier
                            .padding(horizontal = 16.dp, vertical = 10.dp)
                            .tag("nextSettlementTotalAmountItem"),
                        totalAmount = cardAssociatedModel.cardAssociatedItem.totalAmount
                    )
                    // This third divider closes the block. Together with the first two, it frames
                    // both the selector and the total amount.
                    Divider(
                        modifier = Modifier
                            .height(1.dp)
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp)
                            .alpha(0.3f),
                        color = AppColorPalette.color21
                    )
                }
            }
        }
    }
}
