package com.calnono.one.torladex.ui.feature.datecomparison.config

import androidx.compose.foundation.layout.Spacer as a
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Keeping the lambda in an object means every use shares one instance instead of building a new
 * one.
 */
internal object TorlaDexDateComparisonConfigComposables {
    // Lazy list item that only takes up a fixed 32dp of space.
    val composableLambda: @Composable LazyItemScope.() -> Unit =
        { a(Modifier.height(32.dp)) }
}
