/*
 * Adds a single lazy-list item that draws a carousel of at most twenty tips. The section title is
 * loaded from titleResId, with the count of shown tips put into its number placeholder. Each tip
 * becomes a TipsData: its icon is loaded from a relative URL, its title and description are
 * resolved through StringLoader and marked with markerTag, and its tag is shown only when present.
 * Pressing a card hands the pressed item's contentDescription to onTipClick, not the tip itself.
 */
package com.calnono.one.globalsearch.ui.features.compose.categories

import accessibility.plainToAnnotatedString
import androidx.compose.foundation.Image
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.calnono.flame.components.view.list.ItemDecoration
import com.calnono.flame.components.view.list.TipsCarousel
import com.calnono.flame.components.view.list.TipsData
import com.calnono.flame.components.view.list.TipsImageType
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import es.landatec.apps.domain.domain_objects.pull_offers.ZenveVelTip
import icons.drawable
import app.ui.wrapper.FlameImage
import text.toAnnotatedString
import theme.FlameTheme

fun LazyListScope.tipsCategory(
    modifier: Modifier = Modifier,
    itemDecoration: ItemDecoration = ItemDecoration(),
    theme: FlameTheme,
    tips: List<ZenveVelTip>,
    titleResId: Int,
    markerTag: String? = null,
    onTipClick: (contentDescription: String?) -> Unit,
    sectionDescription: String
) {
    // Only the first 20 tips are shown in the carousel
    val tipsList = tips.take(20)
    // The whole carousel sits in one item, so the lazy list treats it as a single row rather than
    // one row per tip.
    item {
        // The number comes from the capped list, so 25 incoming tips give a title counting 20.
        val title = StringLoader.getString(titleResId, arrayOf(StringReplacement.number().withInt(tipsList.size))).toString()
            .toAnnotatedString(markerTag = markerTag)
        TipsCarousel(
            modifier = modifier,
            theme = theme,
            title = title,
            imageType = TipsImageType.IMAGE_FIT_CONTAINER,
            items = tipsList.map {
                // The icon field is read as a relative URL; a null result selects the fallback
                // below.
                val flameImage = ImageLoader.painterFromUrl(it.icon, ImageManager.ResType.URL_RELATIVE)
                // Falls back to the bundled icon when the tip has no loadable image
                val painter = flameImage?.painter ?: FlameImage.Resource(drawable.microinsights).painter
                // A null or empty tag leaves tagViewLabel null, so the card gets no tag label.
                TipsData(
                    offerId = it.offerId,
                    image = { modifier ->
                        Image(
                            painter = painter,
                            contentDescription = null,
                            modifier = modifier,
                            contentScale = ContentScale.Fit
                        )
                    },
                    title = StringLoader.getString(it.title).toString().toAnnotatedString(markerTag),
                    subtitle = StringLoader.getString(it.desc).toString().toAnnotatedString(markerTag),
                    tagViewLabel = it.tag?.takeIf { text -> text.isNotEmpty() }
                        ?.plainToAnnotatedString()
                )
            },
            onItemPress = { onTipClick(it.contentDescription) },
            contentDescription = sectionDescription,
            itemDecoration = itemDecoration
        )
    }
}
