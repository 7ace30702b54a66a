/*
 * Copies every field of a view-model alert one-for-one into a SimpleGpAlertData, so the basket
 * screen can render alerts with the shared alert component.
 */
package app.basket3

import app.alerts.model.SimpleGpAlertData
import com.calnono.one.gp.ui.feature.alerts.ValmeTorViewModel

fun toAlertInfo(alertInfo: ValmeTorViewModel.UiState.AlertInfo): SimpleGpAlertData {
    return SimpleGpAlertData(
        type = alertInfo.type,
        description = alertInfo.description,
        linkText = alertInfo.linkText,
        linkIconResId = alertInfo.linkIconResId,
        action = alertInfo.action,
        prefixTestTag = alertInfo.prefixTestTag,
    )
}
