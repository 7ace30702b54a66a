/*
 * Extension on an Offer collector that ignores the given cause and emits nothing.
 */
package com.calnono.one.personalarea.ui.feature.productsdisplayoptions

import com.calnono.one.domain.common.gartaza.Offer
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Offer>.getOfferAddLorroRenError(
    cause: Throwable
) = Unit
