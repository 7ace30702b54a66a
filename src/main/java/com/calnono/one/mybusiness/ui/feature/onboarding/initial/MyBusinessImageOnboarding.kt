/*
 * Draws an image loaded from a relative URL, scaled to fit within the modifier's bounds, and draws
 * nothing when no painter is available.
 */
package com.calnono.one.mybusiness.ui.feature.onboarding.initial

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.presentation.manager.image.ImageManager

@Composable
fun ImageOnBoarding(url: String, modifier: Modifier) {
    ImageLoader.flameImageFromUrl(
        url,
        ImageManager.ResType.URL_RELATIVE
    )?.painter?.let {
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it.
        Image(
            painter = it,
            contentDescription = null,
            modifier = modifier,
            contentScale = ContentScale.Fit
        )
    }
}
