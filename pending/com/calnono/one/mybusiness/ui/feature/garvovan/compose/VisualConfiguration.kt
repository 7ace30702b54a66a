/*
 * Bundles the visual settings for this content: a modifier, a background color held as a Long, and
 * a text style that must be read inside composition because getStyle is composable.
 */
package com.calnono.one.mybusiness.ui.feature.garvovan.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.hyperlink.OneTextStyle
import app.theme2.AppColorPalette

sealed class VisualConfiguration {
    abstract val modifier: Modifier
    abstract val backgroundColor: Long
    
    @Composable
    abstract fun getStyle(): TextStyle
    
    /**
     * Detail is the only variant, with 24 dp vertical padding and headline text.
     */
    object Detail : VisualConfiguration() {
        override val modifier: Modifier = Modifier.padding(vertical = 24.dp)
        override val backgroundColor: Long = AppColorPalette.COLOR_02_BACKGROUND
        
        @Composable
        override fun getStyle(): TextStyle = OneTextStyle.headlineStyle()
    }
    
}
