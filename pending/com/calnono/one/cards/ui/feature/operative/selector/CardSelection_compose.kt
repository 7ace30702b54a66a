/*
 * Builds the card selection screen as a lazy vertical list: a header text followed by one tappable
 * card row for each CardModel. CardSelection sets up the themed, padded column and hands its
 * LazyListScope to addItems, which declares the items. Pressing a row calls onItemPressed with
 * that row's card.
 */
package com.calnono.one.cards.ui.feature.operative.selector

import accessibility.plainToAnnotatedString
import accessibility.tag
import accessibility.toAnnotatedString
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.cards.model.CardModel
import app.ids3.IconKeys
import app.resources.ResourceIds
import app.theme.text.FlameComposeTextStyle
import app.ui.card.CardVerticalSimple
import app.ui.wrapper.FlameImage
import cards.ui.mapping.toTypePlushShortPan
import cards.ui.mapping.toTypePlushShortPanVoiceover
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.card.CardVerticalSimpleView.IconHeight
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import strings.StringResolver
import theme.FlameTheme

/**
 * theme defaults to the current Flame configuration and testTag to "card_selection"; callers may
 * override both.
 */
@Composable
fun CardSelection(
    title: String,
    cards: List<CardModel>,
    onItemPressed: (CardModel) -> Unit,
    theme: FlameTheme = FlameConfigState.getConfig(),
    testTag: String = "card_selection",
) {
    LazyColumn(
        modifier = Modifier
            .background(theme.color.background)
            .padding(horizontal = theme.spacing.medium)
            .tag(testTag),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // this is the column's LazyListScope, so addItems declares its items straight into this
        // list.
        addItems(cards, theme, title, onItemPressed, this)
    }
}

private fun addItems(
    cards: List<CardModel>,
    theme: FlameTheme,
    title: String,
    onItemPressed: (CardModel) -> Unit,
    scope: LazyListScope,
) = scope.apply {
    // Header item. The visible text comes from a string resource, while title is used only as its
    // accessibility content description.
    item {
        Text(
            text = StringLoader.getString(ResourceIds.cardSelectionHeader),
            modifier = Modifier
                .fillMaxWidth()
                .tag("depositCard_label_fromAccount")
                .padding(
                    top = theme.spacing.small,
                    bottom = theme.spacing.medium
                )
                .semantics { contentDescription = title },
            style = FlameComposeTextStyle.h5Regular(true)
        )
    }

    // One item per card after the header, so three cards give four list items, and an empty list
    // leaves only the header.
    items(count = cards.size) { index ->
        val card = cards[index]
        // A null alias leaves both the primary text and its description null; tapping the row
        // calls onItemPressed with this card.
        CardVerticalSimple(
            modifier = Modifier
                .padding(bottom = theme.spacing.medium),
            primaryText = card.alias?.plainToAnnotatedString(),
            titleContentDescription = card.alias,
            tertiaryText = card.toTypePlushShortPan().toAnnotatedString(),
            tertiaryDescription = card.toTypePlushShortPanVoiceover().toString(),
            leftComp = card.miniatureImageUrl?.let {
                // With an image URL the picture is loaded from it, with the fallback icon as a
                // backup; with no URL the fallback icon resource is shown directly.
                ImageLoader.painterFromUrl(it, fallbackIcon = IconKeys.fallbackIcon)
            } ?: FlameImage.Resource(IconKeys.fallbackIcon),
            onClick = { onItemPressed(card) },
            imageContentDescription = IconHeight.XXLARGE,
            imageContentDescriptionContent = StringResolver.resolve(ResourceIds.cardImageDescription),
            isClickable = true,
            testTag = "cardSelectorDescription"
        )
    }
}
