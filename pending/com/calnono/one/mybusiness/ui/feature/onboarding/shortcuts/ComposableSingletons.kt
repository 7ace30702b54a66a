/*
 * Holds reusable composable lambdas in static fields: two only call shadowAfterDrag, and one draws
 * a list divider in the theme's divider colour.
 */
package com.calnono.one.mybusiness.ui.feature.onboarding.shortcuts

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState

internal object ComposableSingletons {
    @JvmField
    var lambda1: @Composable () -> Unit = { shadowAfterDrag() }

    /**
     * Takes LazyItemScope so it can serve as lazy list item content; 18 dp padding insets the 2 dp
     * line from both sides.
     */
    @JvmField
    var lambda2: @Composable LazyItemScope.() -> Unit = {
        Divider(
            modifier = Modifier.padding(horizontal = 18.dp),
            color = FlameConfigState.config.colors.divider,
            thickness = 2.dp,
        )
    }

    @JvmField
    var lambda3: @Composable () -> Unit = { shadowAfterDrag() }
}
