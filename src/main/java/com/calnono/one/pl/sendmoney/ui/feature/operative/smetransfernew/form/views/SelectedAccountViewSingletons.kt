/*
 * Holds one shared composable that shows the current-account description in the theme's default
 * content colour and medium body style.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.form.views

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import resources.ResourceIds

internal object SelectedAccountViewSingletons {

    /**
     * Created once with the object and reused; theme values are read from FlameConfigState each
     * time it composes.
     */
    val selectedAccountLambda: @Composable () -> Unit = {
        Text(
            text = StringLoader.getString(ResourceIds.current_account_description),
            color = FlameConfigState.config.decisionColors.contentColorDefault,
            style = FlameConfigState.config.decisionTypography.bodyMediumDefault(true)
        )
    }
}
