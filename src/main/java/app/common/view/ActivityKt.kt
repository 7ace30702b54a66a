/*
 * Builds the activity's window background from a layer-list resource, swapping its image layer for
 * a bitmap decoded against the screen size.
 */
package app.common.view

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.LayerDrawable
import androidx.core.content.res.ResourcesCompat
import app.activity.result.DrawableIds
import app.activity.result.Ids
import app.util.android.BitmapDecoder
import app.util.android.ScreenMetrics

fun Activity.setWindowBackground() {
    val screenWidth = ScreenMetrics.getScreenWidth(this)
    val screenHeight = ScreenMetrics.getScreenHeight(this)

    val bitmap = BitmapDecoder.decodeSampledBitmap(resources, DrawableIds.windowBackgroundImage, null, screenWidth, screenHeight)
    // The cast throws ClassCastException if the resource is not a layer list.
    val layerDrawable = ResourcesCompat.getDrawable(resources, DrawableIds.windowBackgroundLayers, null) as LayerDrawable
    // Only the layer with this id is replaced; the other layers stay as the resource declares
    // them.
    layerDrawable.setDrawableByLayerId(Ids.windowBackgroundImageLayer, BitmapDrawable(resources, bitmap))
    window.setBackgroundDrawable(layerDrawable)
}
