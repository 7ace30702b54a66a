/*
 * Joins the home screen view contract and the real-time offer feedback listener into one type.
 */
package com.calnono.one.garvovan.ui.feature.home

import com.calnono.one.lanvodex.ui.RealTimeOfferView

interface LanvoDexHomeView : GarvoVanHomeView, RealTimeOfferView.FeedBackListener
