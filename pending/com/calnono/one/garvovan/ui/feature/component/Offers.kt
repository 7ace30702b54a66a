/*
 * Shows an offer banner as a clickable full-width image, either directly or as one item in a lazy
 * list. offersItem wraps Offers in a LazyListScope item. Offers unwraps the offer pair, builds a
 * tagged, clickable modifier and passes the banner URL to Coil's AsyncImage.
 */
package com.calnono.one.garvovan.ui.feature.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import accessibility.tag
import kotlin.Pair
import resources.StringIds
import tags.OffersTag

@Composable
fun Offers(
    offersData: OffersData?,
    padding: PaddingValues,
    onOfferClick: ((Pair<Offer, GartaZaLocation>) -> Unit)?,
    source: String? = null,
) {
    // Nothing is drawn when offersData or its offer pair is null.
    offersData?.offer?.let {
        // A null source falls back to "generic", so for offer id 7 the tag becomes the OffersTag
        // value followed by "generic7".
        val source = source ?: "generic"
        val photoUrl = it.first.banner?.url.orEmpty()
        val modifier = Modifier
            .fillMaxWidth()
            .padding(padding)
            .clickable { onOfferClick?.invoke(it) }
            .tag(
                "${OffersTag().tag}$source${it.first.id}",
                StringLoader.getString(StringIds.offerImageDescription).text,
            )

        AsyncImage(
            model = photoUrl,
            contentDescription = null,
            modifier = modifier,
            contentScale = ContentScale.FillWidth
        )
    }
}

fun LazyListScope.offersItem(
    offersData: OffersData,
    padding: PaddingValues,
    onOfferClick: ((Pair<Offer, GartaZaLocation>) -> Unit)?,
    source: String,
) {
    item {
        Offers(
            offersData,
            padding,
            onOfferClick,
            source
        )
    }
}
