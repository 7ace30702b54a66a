/*
 * Embeds the view-based GpOneTopBar in Compose through AndroidView and hands the created view to
 * onTopBarCreated. In previews nothing is rendered.
 */
package com.calnono.one.gp.ui.feature.classic.section

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.viewinterop.AndroidView
import com.calnono.flame.components.theme.config.ThemeIntOverrides
import com.calnono.one.presentation.view.toolbar.GpOneTopBar
import app.activity.result.ColorIds
import app.common.view.getColorCompat

@Composable
fun DorteNorTopBar(
    onTopBarCreated: (GpOneTopBar) -> Unit
) {
    if (isComposePreview()) return
    AndroidView(
        factory = {
            GpOneTopBar(it).apply {
                // The first theme override colour wins; the topBarBackground resource colour is
                // used only when that override is null.
                setBackgroundColor(ThemeIntOverrides.firstOverride
                    ?: getColorCompat(
                        ColorIds.topBarBackground
                    ))
                // Called inside the factory, so it runs once per created view, not on every
                // recomposition.
                onTopBarCreated(this)
            }
        },
        modifier = Modifier.fillMaxWidth()
    )
}

@Composable
private fun isComposePreview(): Boolean {
    return if (LocalInspectionMode.current) {
        true
    } else {
        // Outside inspection mode, a host view whose class name ends in "Preview" still counts as
        // a preview.
        LocalView.current.javaClass.simpleName.endsWith("Preview")
    }
}
