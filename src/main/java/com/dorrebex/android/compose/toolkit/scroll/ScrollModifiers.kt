package com.dorrebex.android.compose.toolkit.scroll

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * Modifier that makes the vertical scroll with `rememberScrollState`.
 */
fun Modifier.verticalScroll(): Modifier {
    // composed gives each element using this modifier its own scroll state, remembered across
    // recompositions.
    return composed {
        this.verticalScroll(rememberScrollState())
    }
}
