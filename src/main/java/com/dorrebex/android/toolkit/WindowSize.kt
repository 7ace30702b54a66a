/*
 * Reports the current window size in pixels from a Context. On API 30 and above it uses the
 * WindowMetrics bounds, and below that it uses the default display's real size.
 */
package com.dorrebex.android.toolkit

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.os.Build
import android.util.Size
import android.view.WindowMetrics

val Context.windowHeight get() = windowSize.height
val Context.windowWidth get() = windowSize.width

@get:SuppressLint("NewApi")
val Context.windowSize: Size get() = windowSize { metrics ->
    with(metrics.bounds) { Size(width(), height()) }
}

private fun Context.windowSize(windowMetricsSize: (WindowMetrics) -> Size): Size {
    return windowManager?.run {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowMetricsSize(currentWindowMetrics)
        } else {
            @Suppress("DEPRECATION")
            val display = defaultDisplay
            val size = Point()
            // Below API 30 this is the whole display's real size, system bars included, and not
            // only the window's.
            display.getRealSize(size)
            Size(size.x, size.y)
        }
    } ?: Size(0, 0)
}
