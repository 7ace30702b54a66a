/*
 * Merges six listener interfaces into one type, so an implementer must handle all their callbacks.
 */
package com.calnono.one.torladex.ui.feature.home

import com.calnono.one.lanvodex.ui.RealTimeOfferView

interface TorlaDexHomeView :
    RealTimeOfferView.OfferListener,
    HomeDialogListener,
    PeriodNavigationListener,
    TorlaDexHomeListener,
    HomeRefreshListener,
    HomeStatusListener
