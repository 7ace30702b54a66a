/*
 * Shows a row of rounded shortcuts, optionally mixed with real-time offers keyed by GPLocation, by
 * delegating to dorteNorRoundedShortcutRto with a fixed style group and the shortcut icon shown.
 * Nothing is drawn when the list is empty.
 */
package com.calnono.one.gp.ui.feature.classic.section

import app.lanvodex.Render
import app.lanvodex.SwapCarouselOffer
import app.shortcut.CommonOptionView
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager as H_2
import com.calnono.one.common.GPLocation
import com.calnono.one.domain.common.navigation.Navigation
import com.calnono.one.gp.ui.feature.classic.view.dorteNorRoundedShortcutRto
import com.calnono.one.lanvodex.ui.RealTimeOfferView
import theme.FlameTheme
import kotlin.Pair

@Composable
fun DorteNorShortcuts(
    theme: FlameTheme,
    list: List<Pair<Navigation, CommonOptionView>>,
    onShortcutClick: (Int) -> Unit,
    map: Map<GPLocation, SwapCarouselOffer>? = null,
    fragment: Fragment? = null,
    fragmentManager: H_2? = null,
    listener: RealTimeOfferView.FeedBackListener? = null,
    onSelectionChanged: ((Map<GPLocation, Int>) -> Unit)? = null
){
    // True when at least one offer's render is not Render.SwapCarrousel, including offers whose
    // realTimeOffer is null. A null or empty map gives false, and a map whose only offer renders
    // as SwapCarrousel also gives false.
    val swapCarousel = map?.values?.any { offer -> offer.realTimeOffer?.render !is Render.SwapCarrousel } ?: false
    if (list.isNotEmpty()) {
        dorteNorRoundedShortcutRto(
            shortcuts = list,
            showShortcutIcon = true,
            styleRequestGroup = "shortcutsRoundedGroup",
            offersByLocation = map,
            fragment = fragment,
            fragmentManager = fragmentManager,
            listener = listener,
            onShortcutClick = onShortcutClick,
            hasSwapCarousel = swapCarousel,
            onSelectionChanged = onSelectionChanged
        )
    }
}
