/*
 * Extension properties and functions on Context that read package data, system services, resources
 * and theme attributes, and convert between dp, px and sp. The theme getters all go through
 * getFromTheme, which obtains a one-slot TypedArray, lets the caller's lambda read slot 0 and
 * recycles it. The Int dpToPixel overload truncates the Float result of the other one.
 * inContextProvider wraps this context in a ContextProvider for the extensions declared on that
 * interface.
 */
package com.dorrebex.android.toolkit

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat

/**
 * Null when the package declares no launcher activity.
 */
val Context.launcherIntent: Intent?
    get() = packageManager.getLaunchIntentForPackage(packageName)

val Context.applicationLabel: CharSequence
    get() = packageManager.getApplicationLabel(applicationInfo)

val Context.inputMethodManager: InputMethodManager
    get() = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

val Context.hasNfc: Boolean
    get() = packageManager.hasSystemFeature(PackageManager.FEATURE_NFC)

val Context.hasHostCardEmulation: Boolean
    /**
     * Suppresses the lint warning about using a constant newer than the minimum API level.
     */
    @SuppressLint("InlinedApi")
    get() = packageManager.hasSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION)

inline fun <reified A : Activity> Context.intentFor(): Intent =
    Intent(this, A::class.java)

fun Context.getSharedPreferences(file: String): SharedPreferences =
    getSharedPreferences(file, Context.MODE_PRIVATE)

fun Context.getColorCompat(@ColorRes colorRes: Int): Int =
    ContextCompat.getColor(this, colorRes)

fun Context.getDrawableCompat(@DrawableRes drawableRes: Int): Drawable? =
    ContextCompat.getDrawable(this, drawableRes)

/**
 * Walks the ContextWrapper chain through baseContext recursively until an Activity is found, and
 * returns null when a non-wrapper context is reached first.
 */
fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

// Runs the block with a ContextProvider that is backed by this context
fun <T> Context.inContextProvider(block: ContextProvider.() -> T): T =
    block(object : ContextProvider {
        // A getter rather than a stored value, so each read returns this receiver context.
        override val context: Context
            get() = this@inContextProvider
    })

fun Context.registerReceiver(receiver: BroadcastReceiver, intentFilter: IntentFilter, exported: Boolean) {
    // Maps the Boolean onto ContextCompat's export flags, so callers always state explicitly
    // whether other apps may send broadcasts.
    val flag = if (exported) ContextCompat.RECEIVER_EXPORTED else ContextCompat.RECEIVER_NOT_EXPORTED
    ContextCompat.registerReceiver(this, receiver, intentFilter, flag)
}

/**
 * The !! throws a NullPointerException when ContextCompat finds no service for class T.
 */
inline fun <reified T : Any> Context.requireSystemService(): T =
    ContextCompat.getSystemService(this, T::class.java)!!

val Context.windowManager: WindowManager?
    get() = ContextCompat.getSystemService(this, WindowManager::class.java)

fun Context.inflate(@LayoutRes layoutRes: Int, root: ViewGroup? = null): View =
    View.inflate(this, layoutRes, root)

fun Context.wrapWithTheme(@StyleRes themeRes: Int): Context =
    ContextThemeWrapper(this, themeRes)

fun Context.onAttributes(
    styleable: IntArray,
    attrs: AttributeSet?,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0,
    action: TypedArray.() -> Unit
) {
    // The TypedArray is only valid inside action, because it is recycled straight after the call.
    val a = obtainStyledAttributes(attrs, styleable, defStyleAttr, defStyleRes)
    action(a)
    a.recycle()
}

fun Context.dpToPixel(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)

/**
 * Truncates rather than rounds, e.g. 3 dp at density 1.5 gives 4.5 px and returns 4.
 */
fun Context.dpToPixel(dp: Int): Int =
    dpToPixel(dp.toFloat()).toInt()

/**
 * In Android 14 font scaling is different - density impacts it, so we have to consider that.
 * See the documentation of [Configuration.fontScale].
 */
fun Context.pxToSp(px: Int): Float =
    if (isSdkLevelAtLeast(34)) {
        // From API 34, sp is derived through the platform conversion, which accounts for nonlinear
        // font scaling.
        TypedValue.deriveDimension(TypedValue.COMPLEX_UNIT_SP, px.toFloat(), resources.displayMetrics)
    } else {
        // Linear scaling below API 34, e.g. 30 px with scaledDensity 3.0 gives 10 sp.
        px / resources.displayMetrics.scaledDensity
    }

fun Context.getStyleFromTheme(@AttrRes attributeId: Int, @StyleRes defaultValue: Int): Int =
    getResourceFromTheme(attributeId, defaultValue)

fun Context.getResourceFromTheme(@AttrRes attributeId: Int, @StyleRes defaultValue: Int): Int =
    getFromTheme(attributeId) { getResourceId(it, defaultValue) }

fun Context.getDimensionFromTheme(@AttrRes attributeId: Int, defaultValue: Float): Float =
    getFromTheme(attributeId) { getDimension(it, defaultValue) }

fun Context.getDimensionPixelSizeFromTheme(@AttrRes attributeId: Int, defaultValue: Int): Int =
    getFromTheme(attributeId) { getDimensionPixelSize(it, defaultValue) }

/**
 * Returns 0, a fully transparent colour, when the attribute is not set in the theme.
 */
fun Context.getColorFromTheme(@AttrRes attributeId: Int): Int =
    getFromTheme(attributeId) { getColor(it, 0) }

fun Context.getDrawableFromTheme(@AttrRes attributeId: Int): Drawable? =
    getFromTheme(attributeId) { getDrawable(it) }

fun Context.getColorStateListFromTheme(@AttrRes attributeId: Int): ColorStateList? =
    getFromTheme(attributeId) { getColorStateList(it) }

fun <T> Context.getFromTheme(@AttrRes attributeId: Int, value: TypedArray.(Int) -> T): T {
    // A single-attribute array, so the lambda always reads index 0, and the array is recycled
    // before the result is returned.
    val typedArray = obtainStyledAttributes(intArrayOf(attributeId))
    val result = typedArray.value(0)
    typedArray.recycle()

    return result
}
