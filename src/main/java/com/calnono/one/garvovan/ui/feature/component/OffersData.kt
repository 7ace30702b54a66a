/*
 * Carries dimensions and an optional offer-location pair, and Offers draws nothing when the pair
 * is null.
 */
package com.calnono.one.garvovan.ui.feature.component

import androidx.compose.ui.unit.Dp
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import kotlin.Pair

data class OffersData(val height: Dp, val width: Dp, val offer: Pair<Offer, GartaZaLocation>?)
