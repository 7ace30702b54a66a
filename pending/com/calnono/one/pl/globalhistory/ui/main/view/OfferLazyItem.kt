/*
 * Renders one real-time offer as a lazy list item: invoke passes the caller's LazyItemScope to
 * RenderItem, which shows the offer at full width with 12 dp horizontal padding.
 */
package com.calnono.one.pl.globalhistory.ui.main.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.lanvodex.RealTimeOffer
import app.lanvodex.ui.RealTimeOfferView

class OfferLazyItem(
    private val offer: RealTimeOffer,
    private val onOfferClick: (RealTimeOffer) -> Unit
) {

    @Composable
    fun LazyItemScope.RenderItem() {
        // onOfferClick receives the offer that the view hands back on selection, not the stored
        // offer field.
        RealTimeOfferView(
            item = offer,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            onOfferSelected = { onOfferClick(it) }
        )
    }

    @Composable
    operator fun invoke(
        scope: LazyItemScope
    ) {
        scope.RenderItem()
    }
}
