/*
 * Shows the selected-account title as a Text whose colour and body typography come from the
 * current Flame theme config.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.form.views

import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.resources5.ResourceIds2
import modifiers.textModifier

object IxteFenFormSingletons {
    // Title text used by the selected account view
    val contentLambda: @Composable () -> Unit = {
        IxteFenFormContentLambda.renderContent()
    }

    /**
     * The lambda above calls this composable, so the string, modifier and theme values are read
     * again on each composition.
     */
    object IxteFenFormContentLambda {
        @Composable
        fun renderContent() {
            Text(
                text = StringLoader.getString(ResourceIds2.selectedAccountTitle),
                modifier = Modifier.textModifier(),
                color = FlameConfigState.config.colors.text,
                style = FlameConfigState.config.typography.body(true)
            )
        }
    }
}
