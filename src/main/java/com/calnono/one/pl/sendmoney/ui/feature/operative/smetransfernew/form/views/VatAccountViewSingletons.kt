/*
 * Holds two composable lambdas that are created once and reused: an empty one taking a Modifier,
 * and one showing the current-account description.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.form.views

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import accessibility.hiddenForSwitchAccess
import resources.ResourceIds

internal object VatAccountViewSingletons {
    /**
     * Ignores its Modifier and draws nothing.
     */
    val vatAccountLambda1: @Composable (Modifier) -> Unit = { _ -> }

    /**
     * Same text as the selected-account label, but hidden from switch access through its modifier.
     */
    val vatAccountLambda2: @Composable () -> Unit = {
        Text(
            modifier = Modifier.hiddenForSwitchAccess(),
            text = StringLoader.getString(ResourceIds.current_account_description),
            color = FlameConfigState.config.decisionColors.contentColorDefault,
            style = FlameConfigState.config.decisionTypography.bodyMediumDefault(true)
        )
    }
}
