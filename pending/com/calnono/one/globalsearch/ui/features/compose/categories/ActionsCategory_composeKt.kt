/*
 * Adds the actions section of the global search results to a lazy list: a title item, one card per
 * action tip offer, one card per matched search keyword, then a spacer. Both card kinds share the
 * same padding, icon size, typography and type tag, and both highlight markedText within the
 * title. They differ only in what a click reports: an offer passes its offerId to onClickOffer,
 * while a keyword suggestion passes its deepLink to onClickDeepLink. Items are emitted in call
 * order, so offers always appear above keyword suggestions.
 */
package com.calnono.one.globalsearch.ui.features.compose.categories

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.utils.TextHighlighter
import com.calnono.flame.components.view.button.ButtonCardIcon
import com.calnono.flame.components.view.button.IconType
import com.calnono.one.domain.model.globalsearch.GlobalSearchKeywordModel
import com.calnono.one.globalsearch.ui.features.compose.SectionTitle
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import es.landatec.apps.domain.domain_objects.pull_offers.ZenveVelTip
import icons.IconResources
import app.ui.wrapper.FlameImage
import resources.StringResources
import theme.FlameTheme

/**
 * resultCount is taken as given rather than computed from the two list sizes, so the number in the
 * title matches the shown cards only if the caller keeps them consistent.
 */
fun LazyListScope.actionsCategory(
    theme: FlameTheme,
    actionTipsOffers: List<ZenveVelTip>,
    resultSearchedGlobalSearchKeywords: List<GlobalSearchKeywordModel>,
    resultCount: Int,
    markedText: String,
    onClickOffer: (offerId: String) -> Unit,
    onClickDeepLink: (deepLink: String) -> Unit
) {

    item {
        // The number replacement fills the title's placeholder, so a resultCount of 3 puts 3 into
        // the localized title text.
        val sectionTitle = StringLoader.getString(
            StringResources.actionsCategoryTitle,
            arrayOf(StringReplacement.number().withInt(resultCount))
        )

        SectionTitle(theme, sectionTitle)
    }

    // An empty offer list adds no cards here, but the title item above is still emitted.
    items(actionTipsOffers) { actionOffer ->
        ButtonCardIcon(
            modifier = Modifier.padding(
                start = FlameConfigState.config.spacing.horizontal,
                end = FlameConfigState.config.spacing.horizontal,
                top = FlameConfigState.config.spacing.vertical
            ),
            // Falls back to the default icon when the offer has none or it cannot be loaded
            icon = actionOffer.icon?.let {
                ImageLoader.painterFromUrl(
                    it,
                    ImageManager.ResType.URL_RELATIVE
                )
            } ?: FlameImage.Resource(IconResources.defaultActionIcon),
            title = TextHighlighter.highlightText(actionOffer.title, markedText),
            iconType = IconType.ICON_LEFT,
            iconSize = 38.dp,
            titleTextStyle = theme.decisionTypography.textStyle(true),
            type = "actionListItem",
            onClick = { onClickOffer.invoke(actionOffer.offerId) }
        )
    }

    items(resultSearchedGlobalSearchKeywords) { suggestion ->
        ButtonCardIcon(
            modifier = Modifier.padding(
                start = FlameConfigState.config.spacing.horizontal,
                end = FlameConfigState.config.spacing.horizontal,
                top = FlameConfigState.config.spacing.vertical
            ),
            icon = suggestion.icon?.let {
                // As with offers, a null suggestion icon falls back to defaultActionIcon.
                ImageLoader.painterFromUrl(
                    it,
                    ImageManager.ResType.URL_RELATIVE
                )
            } ?: FlameImage.Resource(IconResources.defaultActionIcon),
            title = TextHighlighter.highlightText(suggestion.title, markedText),
            iconType = IconType.ICON_LEFT,
            iconSize = 38.dp,
            titleTextStyle = theme.decisionTypography.textStyle(true),
            type = "actionListItem",
            onClick = { onClickDeepLink.invoke(suggestion.deepLink) }
        )
    }

    // This spacer uses theme.spacing.vertical, whereas the card padding takes its spacing from
    // FlameConfigState.config.
    item { Spacer(modifier = Modifier.height(theme.spacing.vertical)) }
}
