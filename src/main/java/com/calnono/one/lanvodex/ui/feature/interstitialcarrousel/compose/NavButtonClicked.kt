/*
 * Names a navigation button click: Prev, Next, or None for none.
 */
package com.calnono.one.lanvodex.ui.feature.interstitialcarrousel.compose

private enum class NavButtonClicked {
    Prev, Next, None
}
