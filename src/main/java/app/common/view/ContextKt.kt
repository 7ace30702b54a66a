/*
 * Android helpers for screen size, toasts, the clipboard, dp-to-pixel conversion, colour and
 * drawable lookup, cutout detection, margins and a disabled-feature message. The View, Fragment
 * and ViewHolder variants forward to the Context versions, so the behaviour lives in one place.
 * Fragment variants that call requireContext throw when the fragment is detached, while those that
 * use context do nothing.
 */
package app.common.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import app.resources5.ResourceIds
import kotlin.math.roundToInt

/**
 * Pixel size of the default display, as reported by the deprecated Display.getSize.
 */
fun Context.getScreenSize(): Point =
    (getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        .defaultDisplay
        .run { Point().apply { getSize(this) } }

fun Context.showToast(text: CharSequence, duration: Int = Toast.LENGTH_SHORT) =
    Toast.makeText(this, text, duration).show()

fun View.showToast(text: CharSequence, duration: Int = Toast.LENGTH_SHORT) =
    context.showToast(text, duration)

/**
 * A detached fragment has no context, so no toast is shown and the call returns null.
 */
fun Fragment.showToast(text: CharSequence, duration: Int = Toast.LENGTH_SHORT) =
    context?.showToast(text, duration)

@Suppress("DEPRECATION")
fun Context.copyToClipboard(text: String) {
    // If the clipboard service is unavailable, nothing is copied.
    ContextCompat.getSystemService(this, ClipboardManager::class.java)
        ?.setPrimaryClip(
            ClipData.newPlainText(
                "label",
                text
            )
        )
}

fun Context.dpToPixels(dp: Float): Float = resources.dpToPixels(dp)

/**
 * Multiplies by the display density: 16 dp at density 2.75 gives 44.0 px.
 */
fun Resources.dpToPixels(dp: Float): Float {
    return dp * displayMetrics.density
}

fun Context.dpToRoundedPixels(dp: Int): Int = resources.dpToRoundedPixels(dp)

/**
 * Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5, which rounds to 28.
 */
fun Resources.dpToRoundedPixels(dp: Int): Int {
    return dpToPixels(dp.toFloat()).roundToInt()
}

/**
 * Unlike dpToRoundedPixels, this truncates, so 27.5 px becomes 27.
 */
fun View.dpToPixels(dp: Float) = context.dpToPixels(dp).toInt()

fun View.dpToRoundedPixels(dp: Int): Int = context.dpToRoundedPixels(dp)

fun Context.getColorCompat(@ColorRes id: Int) = ContextCompat.getColor(this, id)

fun View.getColorCompat(@ColorRes id: Int) = context.getColorCompat(id)

fun Fragment.getColorCompat(@ColorRes id: Int) = requireContext().getColorCompat(id)

fun RecyclerView.ViewHolder.getColorCompat(@ColorRes id: Int) = itemView.getColorCompat(id)

fun Context.getDrawableCompat(@DrawableRes id: Int) = ContextCompat.getDrawable(this, id)

fun View.getDrawableCompat(@DrawableRes id: Int) = context.getDrawableCompat(id)

fun Fragment.getDrawableCompat(@DrawableRes id: Int) = requireContext().getDrawableCompat(id)

fun RecyclerView.ViewHolder.getDrawableCompat(@DrawableRes id: Int) =
    itemView.getDrawableCompat(id)

/**
 * Returns null when the vector cannot be created, and the context theme resolves themed
 * attributes.
 */
fun Context.getVectorDrawable(@DrawableRes id: Int): VectorDrawableCompat? =
    VectorDrawableCompat.create(resources, id, theme)

fun Fragment.getVectorDrawable(@DrawableRes id: Int) = requireContext().getVectorDrawable(id)

fun Fragment.hasDisplayCutout(): Boolean =
    @Suppress("TooGenericExceptionCaught")
    try {
        val rootWindowInsets = requireActivity().window.decorView.rootWindowInsets
        // The insets are null while the decor view is not attached, and that case yields false.
        rootWindowInsets?.let {
            // Resolved by reflection; any failure counts as no cutout
            val displayCutout =
                WindowInsets::class.java.getMethod("getDisplayCutout").invoke(it)
            displayCutout != null
        } ?: false
    } catch (e: Exception) {
        false
    }

/**
 * Values are in dp and only their integer part is converted, so 8.7f becomes 8 dp before rounding
 * to pixels. A null argument leaves that margin unchanged, and params that are not
 * MarginLayoutParams are left untouched.
 */
fun View.setMargins(
    left: Float? = null,
    top: Float? = null,
    right: Float? = null,
    bottom: Float? = null
) {
    layoutParams.apply {
        if (this is ViewGroup.MarginLayoutParams) {
            left?.let { leftMargin = dpToRoundedPixels(it.toInt()) }
            top?.let { topMargin = dpToRoundedPixels(it.toInt()) }
            right?.let { rightMargin = dpToRoundedPixels(it.toInt()) }
            bottom?.let { bottomMargin = dpToRoundedPixels(it.toInt()) }
        }
    }
}

/**
 * Runs the block only when enabled, and otherwise shows the disabled-feature toast.
 */
fun Fragment.runIfEnabled(enabled: Boolean, block: () -> Unit) {
    when (enabled) {
        true -> block()
        false -> showGoMessage()
    }
}

fun Fragment.showGoMessage() = context?.showGoMessage()

fun Context.showGoMessage() {
    showToast(getString(ResourceIds.disabledFeatureMessage))
}

fun View.showGoMessage() = context.showGoMessage()

fun RecyclerView.ViewHolder.showGoMessage() = itemView.context?.showGoMessage()
