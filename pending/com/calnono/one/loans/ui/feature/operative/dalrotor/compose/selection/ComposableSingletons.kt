/*
 * Provides a composable item lambda for a lazy list that draws an error alert inside a Box, with
 * the alert text read from a string resource, a semantics modifier, Error decoration and a fixed
 * test tag.
 */
package com.calnono.one.loans.ui.feature.operative.dalrotor.compose.selection

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.LiveRegionMode as g_2
import androidx.compose.ui.semantics.semantics
import com.calnono.flame.components.view.v2.alert.AlertDataBuilder
import com.calnono.flame.components.view.v2.alert.AlertDecoration
import com.calnono.flame.components.view.v2.alert.FlameAlert
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.resources5.ResourceIds2

object ComposableSingletons {
    /**
     * The LazyItemScope receiver means this lambda can only run as item content inside a lazy
     * list.
     */
    val lambda: @Composable LazyItemScope.() -> Unit = {
        Box(Modifier) {
            // The builder gets only the text; every other alert field keeps whatever the builder
            // supplies by default.
            val alertData = AlertDataBuilder().apply {
                setText(StringLoader.getString(ResourceIds2.loanSelectionErrorText))
            }.build()
            FlameAlert(
                alertData,
                Modifier.semantics { SemanticsPropertiesKt.j0(this, g_2.b.b()) },
                AlertDecoration.Error,
                testTag = "accountTransactionErrorItem_"
            )
        }
    }
}
