/*
 * Fills all available space with a white background and top-start alignment, holding no children
 * and no state, so it renders only a blank white screen.
 */
package com.calnono.one.cards.ui.feature.operative.pin.oap

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun CardPinOapCompose() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        contentAlignment = Alignment.TopStart,
    ) {
    }
}
