/*
 * Holds one shared composable lambda for lazy list items that shows an error alert. The alert text
 * is the noneOptionSelectedError string, loaded through StringLoader and turned into an annotated
 * string. The alert uses error decoration, extra accessibility semantics and the
 * noneOptionSelectedErrorItem dismiss-button tags.
 */
package com.calnono.one.loans.ui.feature.operative.changeaccount.compose.selection

import accessibility.toAnnotatedString
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.LiveRegionMode as g_2
import androidx.compose.ui.semantics.j0
import androidx.compose.ui.semantics.semantics
import app.valvitix.ValviTixSelectionAlertsTags
import com.calnono.flame.components.view.v2.alert.AlertDataBuilder
import com.calnono.flame.components.view.v2.alert.AlertDecoration
import com.calnono.flame.components.view.v2.alert.FlameAlert
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import resources.ResourceIds

object ValviTixSelectionSingletons {
    /**
     * Stored as a val, so every item that uses it gets the same lambda instance instead of a new
     * one.
     */
    internal val alertContent: @Composable LazyItemScope.() -> Unit = {
        val alertData = AlertDataBuilder()
            .apply { setText(StringLoader.getString(ResourceIds.noneOptionSelectedError).toAnnotatedString()) }
            .build()
        FlameAlert(
            alertData = alertData,
            modifier = Modifier.semantics { j0(this, g_2.b.b()) },
            decoration = AlertDecoration.Error,
            dismissButtonTags = ValviTixSelectionAlertsTags().noneOptionSelectedErrorItem
        )
    }
}
