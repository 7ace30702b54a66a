/*
 * Marks whether media content is loading, has failed, or has data.
 */
package com.calnono.one.lanvodex.ui.feature.interstitialcarrousel.compose

enum class MediaContentState {
    Loading,
    Error,
    Data
}
