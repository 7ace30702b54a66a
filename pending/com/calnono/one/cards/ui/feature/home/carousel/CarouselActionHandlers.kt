/*
 * Bundles the callbacks a carousel needs into one value, such as the actions argument of
 * CarouselDelegatesFactory.createDelegates; its last two match BannerRtoCarouselDelegate's
 * constructor parameters.
 */
package com.calnono.one.cards.ui.feature.home.carousel

import app.lanvodex.RealTimeOffer
import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.lanvodex.ui.RealTimeOfferView

class CarouselActionHandlers(
    val cvvAction: () -> Unit,
    val panAction: (String, String) -> Unit,
    val statusTagAction: (CardState, String) -> Unit,
    val cardWarningAction: (CreditCardWarning) -> Unit,
    val expandableCardAction: () -> Unit,
    val hiddenTagAction: () -> Unit,
    val bindRealTimeOffer: (RealTimeOfferView, RealTimeOffer, RealTimeOfferView.FeedBackListener) -> Unit,
    val cardBannerRtoActionClick: (RealTimeOffer, String) -> Unit
)
