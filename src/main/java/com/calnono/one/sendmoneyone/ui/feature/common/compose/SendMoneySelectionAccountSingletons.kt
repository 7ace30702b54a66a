/*
 * Holds one composable lambda that shows a warning-styled alert with a fixed text loaded through
 * StringLoader; its AnimatedVisibilityScope argument is ignored.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.compose

import androidx.compose.runtime.Composable
import com.calnono.flame.components.view.v2.alert.AlertDataBuilder
import com.calnono.flame.components.view.v2.alert.AlertDecoration
import com.calnono.flame.components.view.v2.alert.FlameAlert
import resources.ResourceIds
import com.calnono.one.ui.compose.text.stringloader.StringLoader

object SendMoneySelectionAccountSingletons {
    /**
     * Defined once on an object, so every caller shares this same lambda instance instead of
     * creating a new one.
     */
    val accountViewLambda: @Composable (androidx.compose.animation.AnimatedVisibilityScope) -> Unit = { _ ->
        FlameAlert(
            data = AlertDataBuilder().apply {
                setText(
                    text = StringLoader.getString(ResourceIds.description_sendMoneySelectionAccountViewAlert)
                )
            }.build(),
            decoration = AlertDecoration.Warning
        )
    }
}
