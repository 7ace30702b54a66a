/*
 * Shows an empty-state placeholder: a looping Lottie animation from a raw resource, drawn as a
 * full-width 216dp banner, with bold text centered on top. The Box stacks the animation and the
 * text Column in the same area. Text sizes are written in dp and converted through the current
 * density, so they keep a fixed physical size.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared.composable

import accessibility.toAnnotatedString
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import resources.R
import app.theme2.FontFamilies

@Composable
fun EmptyLeavesPlaceholder(
    modifier: Modifier = Modifier,
    sequence: CharSequence
) {
    Box(
        modifier = modifier
    ) {
        // The composition loads asynchronously and is null until parsed, and the animation shows
        // nothing until then.
        val composition by rememberLottieComposition(
            spec = LottieCompositionSpec.RawRes(
                resId = R.raw.anim001_addressbook_extra_loading
            )
        )
        // IterateForever keeps progress cycling from 0 to 1 as long as this composable stays in
        // the composition.
        val progress by animateLottieCompositionAsState(
            composition,
            iterations = LottieConstants.IterateForever
        )
        // Crop scales the animation to fill the whole 216dp-high area, and clipToBounds cuts off
        // whatever spills outside it.
        LottieAnimation(
            composition = composition,
            progress = progress,
            modifier = Modifier
                .fillMaxWidth()
                .height(216.dp)
                .clipToBounds(),
            contentScale = ContentScale.Crop
        )
        // The Column is centered in the Box, which takes its size from its largest child, normally
        // the 216dp animation, so the text sits over the animation's middle.
        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // dp.toSp() divides by the font scale, so at font scale 1.3 the text still renders
            // 18dp high and the line height stays 20dp.
            Text(
                text = sequence.toAnnotatedString(),
                fontSize = with(LocalDensity.current) { 18.dp.toSp() },
                fontFamily = FontFamilies.regularFontFamily,
                fontWeight = FontWeight.Bold,
                lineHeight = with(LocalDensity.current) { 20.dp.toSp() }
            )
        }
    }
}
