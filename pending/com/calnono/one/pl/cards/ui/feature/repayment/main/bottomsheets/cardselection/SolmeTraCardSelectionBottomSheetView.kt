/*
 * Renders the repayment card picker: a centred title above a lazily built list with one selector
 * per card. cardSelectionView works out each card's selected flag by comparing its virtualPan with
 * the selected key. drawCardItem turns one card into a radio-style selector. Its accessibility
 * text carries the card name, the disposed amount and the masked PAN, and a click is reported
 * through onCardSelected.
 */
package com.calnono.one.pl.cards.ui.feature.repayment.main.bottomsheets.cardselection

import amount.formatAmount
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import accessibility.plainToAnnotatedString
import cards.repayment.model.SolmeTraCardModel
import flame.selector.AccessibilityBuilder
import flame.selector.AnnotatedAccessibilityBuilder
import flame.selector.CheckStyle
import flame.selector.FlameSelectorDecorationBuilder
import flame.selector.FlameSelectorInteractionBuilder
import flame.selector.FlameSelectorVertical
import flame.selector.SelectorMode
import textstyle.StringStyle
import translations.Strings

@Composable
fun cardSelectionView(
    cards: List<SolmeTraCardModel>,
    selectedCardKey: String,
    onCardSelected: (SolmeTraCardModel) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = StringLoader.getString(Strings.solmeTraCardSelectionTitle),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1
        )

        // Each card is copied with selected recomputed, so any incoming selected value is
        // overwritten. For example, with keys A and B and selectedCardKey B, only B's copy is
        // selected; if no key matches, none is. Rows are keyed by virtualPan, so two cards sharing
        // one would break the lazy list.
        LazyColumn(
            modifier = Modifier.padding(top = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Mark the card whose key matches the currently selected one
            cards.map { card ->
                card.copy(selected = card.virtualPan == selectedCardKey)
            }.let { cards ->
                items(
                    items = cards,
                    key = { card ->
                        card.virtualPan
                    },
                ) { card ->
                    val selected = card.selected
                    // The callback receives the copied model, so the caller sees selected set to
                    // match what was shown.
                    drawCardItem(card, selected, onCardSelected)
                }
            }
        }
    }
}

@Composable
private fun drawCardItem(
    card: SolmeTraCardModel,
    selected: Boolean,
    onCardSelected: (SolmeTraCardModel) -> Unit
) {
    FlameSelectorVertical(
        annotatedAccessibility = AnnotatedAccessibilityBuilder()
            .apply {
                selectedStateDescription = StringLoader.getString(Strings.selectorSelectedState).toString()
                // The card's disposed amount becomes the default spoken description, formatted
                // with separate integer and decimal styles.
                defaultAnnotatedDescription = formatAmount(
                    card.disposedAmount,
                    StringStyle.integer(),
                    StringStyle.decimal()
                )
                title = card.name.plainToAnnotatedString()
                // The masked PAN is inserted into the description template, so the full card
                // number is not part of this text.
                defaultStateDescription = StringLoader.getString(
                    Strings.cardMaskedPanDescription,
                    arrayOf(StringReplacement.value().setValue(card.maskedPan))
                ).toString()
            }.build(),
        accessibility = AccessibilityBuilder()
            .apply {
                defaultContentDescription = StringLoader.getString(Strings.selectorContentDescription).toString()
                defaultStateDescription = StringLoader.getString(Strings.selectorStateDescription).toString()
            }.build(),
        decoration = FlameSelectorDecorationBuilder()
            .apply {
                // One selected flag drives both the selector state and the radio check, so the two
                // cannot disagree.
                selectorState = if (selected) SelectorMode.Selected else SelectorMode.Default
                selectorType = CheckStyle.RadioButton2(selected)
            }
            .build(),
        interactionMode = FlameSelectorInteractionBuilder()
            .apply {
                // The click hands back this row's card even if it is already selected, so
                // reselecting still fires the callback.
                onClick = { onCardSelected(card) }
            }.build()
    )
}
