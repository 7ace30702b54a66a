/*
 * Embeds a CameraX PreviewView in Compose, scaled to fill and center. The composable hands the
 * view to the caller when it is created and on every update, and it calls onReset when the view is
 * released.
 */
package com.calnono.one.pl.sendmoney.ui.feature.scanpay.qrcode

import androidx.camera.view.PreviewView
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun CameraView(
    onPreviewView: (PreviewView) -> Unit,
    onReset: () -> Unit
) {
    val context = LocalContext.current

    AndroidView(
        factory = { factoryContext ->
            PreviewView(context).apply {
                scaleType = PreviewView.ScaleType.FILL_CENTER
                implementationMode = PreviewView.ImplementationMode.COMPATIBLE
                onPreviewView(this)
            }
        },
        update = { onPreviewView(it) },
        onRelease = { onReset() }
    )
}
