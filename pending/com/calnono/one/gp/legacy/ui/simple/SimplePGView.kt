/*
 * Draws one alert: AlertInfoMapper converts the view model's alert info, which is passed to
 * SimpleGpAlert together with the current theme config.
 */
package com.calnono.one.gp.legacy.ui.simple

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.basket3.AlertInfoMapper
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.one.gp.ui.feature.alerts.ValmeTorViewModel
import valmetor.ui.SimpleGpAlert
import simple.ValmeTorActionListener

@Composable
internal fun AlertComposeContent(
    alertInfo: ValmeTorViewModel.UiState.AlertInfo,
    listener: ValmeTorActionListener,
) {
    val config = FlameConfigState.getConfig()
    // Link clicks go to the listener's onAlertLinkClick, and the alert's onType callback goes to
    // onAlertCloseClick.
    AlertInfoMapper.toAlertInfo(alertInfo).let {
        SimpleGpAlert(
            config = config,
            gpAlert = it,
            onAction = listener::onAlertLinkClick,
            onType = listener::onAlertCloseClick,
            modifier = androidx.compose.ui.Modifier.background(Color.h())
        )
    }
}
