package com.calnono.one.gp.ui.feature.classic.section

import app.lanvodex.RealTimeOffer
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager as H_2
import com.calnono.one.lanvodex.ui.RealTimeOfferView
import theme.FlameTheme
import garrivel.GpRtoWrapper

@Composable
fun DorteNorRtoCarousel(
    theme: FlameTheme,
    offer: RealTimeOffer,
    fragment: Fragment,
    fragmentManager: H_2,
    listener: RealTimeOfferView.FeedBackListener? = null
) {
    // Hands off to GpRtoWrapper under the "DorteNorRTOCarousel" style group, which differs from
    // the "shortcutsRoundedGroup" used for shortcut offers.
    GpRtoWrapper(
        theme = theme,
        offer = offer,
        fragment = fragment,
        fragmentManager = fragmentManager,
        styleRequestGroup = "DorteNorRTOCarousel",
        feedbackListener = listener
    )
}
