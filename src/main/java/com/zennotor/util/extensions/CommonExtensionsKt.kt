package com.zennotor.util.extensions

import android.annotation.TargetApi
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.hardware.Camera
import android.os.Build
import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.zennotor.vcc.android.helpers.HtmlHelper
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.webrtc.CameraEnumerator

private val lowercaseLetters: CharRange = 'a'..'z'

/**
 * Returns the size in a debug-readable form instead of showing a "Camera.Size" instance
 */
@Suppress("unused")
internal fun Camera.Size.sizeToString(): Any =
        "Camera.Size[width=${width}, height=${height}]"

fun Bitmap.describeBitmap() = bitmapDetails()

fun Bundle?.bundleToString(): String {
    // A null bundle gives an empty string rather than "null".
    if (this == null) return ""
    return StringBuilder(1024).apply {
        // Appends the List's toString, so keys a=1 and b=x read "[a: 1, b: x]". The 1024 is only
        // the initial capacity.
        append(keySet().map { key -> "$key: ${get(key)}" })
    }.toString()
}

/**
 * Creates a string describing the bitmap details: height, width, size in bytes, allocation size, density and rest of relevant info
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
private fun Bitmap.bitmapDetails() =
        height.toString() + ", " +
                width + ", " +
                byteCount + ", " +
                allocationByteCount + ", " +
                density + ", " +
                config + ", " +
                isMutable + ", " +
                isRecycled

/**
 * Returns a new list; an index outside 0 until size leaves a plain copy. Example: [1, 2,
 * 3].replaceAt(1, 9) gives [1, 9, 3].
 */
internal fun <T> Iterable<T>.replaceAt(atIndex: Int, replacement: T): List<T> {
    return mapIndexed { index, element ->
        if (index == atIndex) replacement else element
    }
}

internal fun <A, B> emptyPairList(): List<Pair<A, B>> = ArrayList()

/**
 * A new formatter on each call, so no instance is shared between threads; the default locale
 * decides localized names.
 */
fun Date.formatDate(pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(this)

/**
 * [HtmlHelper] wrapper
 */
fun CharSequence.charSequenceToSpanned(): Spanned = HtmlHelper.fromHtml(this.toString())

@Suppress("unused")
fun String.htmlToSpanned(): Spanned = HtmlHelper.fromHtml(this)

/**
 * Used on a `when` to make the compiler check that all cases are covered.
 */
val Any?.exhaustive: Unit
    get() = Unit

/**
 * Uses the system display density, not a Context's, and truncates toward zero: 10 at density 2.75
 * gives 27.
 */
internal val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

fun Throwable?.stackTraceToString(): String {
    // A null receiver yields fixed text instead of throwing.
    val throwable = this ?: return "throwable is null"

    val stringWriter = StringWriter()
    throwable.printStackTrace(PrintWriter(stringWriter))

    return stringWriter.toString()
}

fun Context.inflateLayout(@LayoutRes layoutResourceId: Int, rootView: ViewGroup?, attachToRootView: Boolean): View =
        LayoutInflater.from(this).inflate(layoutResourceId, rootView, attachToRootView)

internal fun CameraEnumerator.isDeviceFacing(deviceName: String, usingFrontCamera: Boolean): Boolean =
        when (usingFrontCamera) {
            // false asks isBackFacing, so a camera reported as neither front nor back matches
            // neither choice.
            true -> isFrontFacing(deviceName)
            else -> isBackFacing(deviceName)
        }

/**
 * Returns value for the given [key], else the value of [safeFallback], else the empty string.
 */
fun Map<String, String>.getStringOrDefault(key: String, safeFallback: (() -> String)? = null): String =
        get(key) ?: safeFallback?.invoke() ?: ""
