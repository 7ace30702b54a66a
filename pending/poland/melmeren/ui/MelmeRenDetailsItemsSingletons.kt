/*
 * Holds two shared composable lambdas: one draws a LabelChip with a fixed string resource and raw
 * icon, and the other draws nothing.
 */
package poland.melmeren.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.res.raw.RawIds
import app.resources5.ResourceIds2
import fentevex.ui.LabelChip

internal object MelmeRenDetailsItemsSingletons {
    val lambda1: @Composable () -> Unit = {
        LabelChip(label = stringResource(id = ResourceIds2.chipLabel),
            icon = RawIds.chipIcon)
    }
    val lambda2: @Composable () -> Unit = {}
}
