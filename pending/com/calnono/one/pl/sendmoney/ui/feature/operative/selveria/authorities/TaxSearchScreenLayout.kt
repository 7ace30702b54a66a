/*
 * Builds the tax authority search screen in Compose: a search field at the top, and below it
 * either a lazy list of rows supplied by the caller or an empty-state placeholder.
 * TaxSearchScreenLayout handles only the arrangement. The caller owns the state: it passes the
 * current filter text, a text-change callback, a flag saying whether results exist, and a
 * LazyListScope builder that can emit TaxSearchContentItemLabel headers and TaxSearchContentItem
 * rows. Nothing is drawn while loading.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.authorities

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.logging3.logFocusChanged
import app.theme2.AppColorPalette
import app.theme2.FontFamilies
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared.composable.EmptyLeavesPlaceholder
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared.composable.SearchField
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared.composable.SelectableTickCard

/**
 * Selectable card showing a single search result.
 */
@Composable
fun TaxSearchContentItem(text: String, selected: Boolean, onClick: () -> Unit) {
    // The tint the card passes into content is used as the text colour.
    SelectableTickCard(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        isSelected = selected,
        onClick = onClick,
        content = { tint ->
            Box(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 22.dp)
            ) {
                Text(
                    text = text,
                    color = tint,
                    // Size given in dp, so the text does not follow the user's font scale
                    fontSize = with(LocalDensity.current) { 14.dp.toSp() },
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamilies.mediumFontFamily
                )
            }
        }
    )
}

/**
 * Simple label for the tax authority's list.
 *
 * @param text label text.
 */
@Composable
fun TaxSearchContentItemLabel(text: String) {
    // There is no bottom padding, so the label sits 16dp below the previous element and directly
    // on top of the next one.
    Text(
        text = text,
        modifier = Modifier.padding(
            start = 18.dp,
            top = 16.dp,
            end = 18.dp,
            bottom = 0.dp
        ),
        color = AppColorPalette.labelColor,
        // Size given in dp, so the text does not follow the user's font scale
        fontSize = with(LocalDensity.current) { 14.dp.toSp() },
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamilies.boldFontFamily
    )
}

/**
 * hasSearchResults alone decides between the list and the placeholder. searchContent runs only as
 * the LazyColumn's content, so its items never appear when the flag is false, even if the builder
 * would emit some.
 */
@Composable
fun TaxSearchScreenLayout(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    searchFieldHint: String,
    searchFieldFocusGainedDynatraceMessage: String,
    searchFilterText: String,
    onSearchFieldTextChange: (String) -> Unit,
    hasSearchResults: Boolean,
    nothingFoundText: String,
    searchContent: LazyListScope.() -> Unit
) {
    // While isLoading is true this emits nothing at all, not even the search field.
    if (!isLoading) {
        ConstraintLayout(modifier = modifier.fillMaxSize()) {
            // All three refs are created on every composition, but only results or nothingFound
            // gets constrained, depending on hasSearchResults.
            val (searchField, results, nothingFound) = createRefs()

            // The field takes its constraints from ConstraintGuidelinesSetup. The focus message
            // goes to logFocusChanged along with an empty trailing lambda.
            SearchField(
                modifier = Modifier.constrainAs(
                    searchField,
                    ConstraintGuidelinesSetup
                ).logFocusChanged(
                    message = searchFieldFocusGainedDynatraceMessage,
                ) { },
                hint = searchFieldHint,
                filterText = searchFilterText,
                onTextChanged = onSearchFieldTextChange
            )

            if (hasSearchResults) {
                // The top is linked 12dp below the field and the bottom to the parent, with
                // fillToConstraints height, so the list gets exactly the remaining space and
                // scrolls inside it. The 128dp bottom content padding lets the last row scroll
                // above that much blank space. Rows are spaced 4dp apart.
                LazyColumn(
                    modifier = Modifier.constrainAs(results) {
                        top.linkTo(searchField.bottom, margin = 12.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                        height = Dimension.fillToConstraints
                        // No side margins are set, so the list spans the full width. The rows
                        // supply their own 16dp horizontal padding.
                        width = Dimension.fillToConstraints
                    },
                    contentPadding = PaddingValues(bottom = 128.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    content = searchContent
                )
            } else {
                // Only the top is linked, 8dp under the field, and no height is set. The
                // placeholder therefore keeps its own height instead of filling down to the
                // bottom.
                EmptyLeavesPlaceholder(
                    modifier = Modifier.constrainAs(nothingFound) {
                        top.linkTo(searchField.bottom, margin = 8.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    },
                    text = nothingFoundText
                )
            }
        }
    }
}
