/*
 * Compose fragment that shows one line of text, centered both ways, in a column that fills the
 * screen and is painted with the theme's background color.
 */
package com.calnono.one.helloworld.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.calnono.flame.components.bridge.ComposeFragment
import theme.FlameTheme

class HelloWorld2ContainerFragment : ComposeFragment() {
    @Composable
    override fun UI(theme: FlameTheme) {
        // Centered arrangement and alignment keep the text in the middle of the screen.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(theme.decisionColors.background()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(text = "HelloWorld 2")
        }
    }
}
