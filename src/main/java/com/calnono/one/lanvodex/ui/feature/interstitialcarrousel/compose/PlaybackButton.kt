/*
 * Bundles, for each of the Pause and Play buttons, a label string, a drawable icon and a content
 * description, all as resource ids checked by the annotations, so one enum value supplies
 * everything the button shows.
 */
package com.calnono.one.lanvodex.ui.feature.interstitialcarrousel.compose

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.ids3.IconKeys
import app.resources5.ResourceIds2

private enum class PlaybackButton(
    @StringRes val labelRes: Int,
    @DrawableRes val iconRes: Int,
    @StringRes val contentDescriptionRes: Int
) {
    Pause(
        labelRes = ResourceIds2.pauseLabel,
        iconRes = IconKeys.pauseIcon,
        contentDescriptionRes = ResourceIds2.pauseContentDescription
    ),
    Play(
        labelRes = ResourceIds2.playLabel,
        iconRes = IconKeys.playIcon,
        contentDescriptionRes = ResourceIds2.playContentDescription
    )
}
