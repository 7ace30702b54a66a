/*
 * A lazy-list item that shows an offer's banner image across the full width and opens the offer on
 * tap. The image comes from the banner URL as an absolute address, and its accessibility text
 * comes from the fragment's string provider. Taps go through OfferBannerClickAction, so rapid
 * repeats are ignored.
 */
package com.calnono.one.cards.ui.feature.transactiondetail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.presentation.manager.image.ImageManager
import localization.ResourceIds
import theme.FlameTheme

internal class OfferBannerItem(
    private val offer: Offer,
    private val fragment: NewTelbeRexFragment,
    private val theme: FlameTheme
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        renderBanner(p1)
    }

    @Composable
    private fun renderBanner(scope: LazyItemScope) {
        ImageLoader.Image(
            modifier = Modifier
                .fillMaxWidth()
                .padding(theme.spacing.edgePadding)
                .clickable(
                    onClick = OfferBannerClickAction(
                        debounceMs = 450L,
                        fragment = fragment,
                        offer = offer
                    )
                ),
            value = offer.banner?.url ?: "",
            resType = ImageManager.ResType.URL_ABSOLUTE,
            contentDescription = fragment.getStringProvider().getString(
                ResourceIds.accessibilityOfferBanner
            ).toString()
        )
    }
}
