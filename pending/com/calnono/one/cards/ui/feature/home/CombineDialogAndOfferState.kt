/*
 * Pairs the dialog state with the real-time offer state, matching the Pair type that
 * handleDialogState takes.
 */
package com.calnono.one.cards.ui.feature.home

import com.calnono.one.lanvodex.ui.feature.viewmodel.RealTimeOfferViewModel

internal fun combineDialogAndOfferState(
    dialogState: CardsHomeViewModel.DialogState,
    offerState: RealTimeOfferViewModel.RealTimeOfferState
) = Pair(dialogState, offerState)
