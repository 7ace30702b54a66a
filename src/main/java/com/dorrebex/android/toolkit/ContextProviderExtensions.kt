/*
 * Extensions on ContextProvider that forward to its context for resources, strings, colours,
 * dimensions, system services and toasts. Unlike Context.getString, the string helpers treat a
 * zero or null id as an empty string instead of a resource lookup. The file is named
 * ContextProviderKt for Java callers.
 */
@file:JvmName("ContextProviderKt")

package com.dorrebex.android.toolkit

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.widget.Toast
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

val ContextProvider.resources: Resources
    get() = context.resources

val ContextProvider.applicationLabel: CharSequence
    get() = context.applicationLabel

val ContextProvider.displayWidth: Int
    get() = resources.displayMetrics.widthPixels

val ContextProvider.displayDensity: Float
    get() = resources.displayMetrics.density

inline fun <reified A : Activity> ContextProvider.intentFor(): Intent =
    context.intentFor<A>()

fun ContextProvider.getStringArray(@ArrayRes id: Int): Array<String> =
    resources.getStringArray(id)

/**
 * Id 0 is never a valid resource id, so it returns "" instead of letting the lookup throw
 * Resources.NotFoundException.
 */
fun ContextProvider.getString(id: Int): String =
    if (id == 0) "" else context.getString(id)

/**
 * Null becomes "", and other ids go to the Int overload, so 0 also becomes "".
 */
fun ContextProvider.getString(id: Int?): String =
    if (id == null) "" else getString(id)

fun ContextProvider.getString(@StringRes id: Int, vararg params: Any): String =
    context.getString(id, *params)

fun ContextProvider.getColor(@ColorRes colorRes: Int): Int =
    context.getColorCompat(colorRes)

/**
 * Hex of the ARGB int without leading zeros, e.g. 0xFFFF0000 gives "ffff0000" but 0x0000FF00 gives
 * "ff00".
 */
fun ContextProvider.getColorHex(@ColorRes colorRes: Int): String =
    Integer.toHexString(getColor(colorRes))

fun ContextProvider.getDimension(@DimenRes dimenRes: Int): Float =
    resources.getDimension(dimenRes)

fun ContextProvider.getDimensionPixelOffset(@DimenRes dimenRes: Int): Int =
    resources.getDimensionPixelOffset(dimenRes)

fun ContextProvider.getDimensionPixelSize(@DimenRes dimenRes: Int): Int =
    resources.getDimensionPixelSize(dimenRes)

fun ContextProvider.dimensionPixelSize(@DimenRes dimenRes: Int): Int =
    resources.getDimensionPixelSize(dimenRes)

/**
 * Throws a NullPointerException when no service of class T exists, while getSystemService below
 * returns null.
 */
inline fun <reified T : Any> ContextProvider.requireSystemService(): T =
    ContextCompat.getSystemService(context, T::class.java)!!

inline fun <reified T : Any> ContextProvider.getSystemService(): T? =
    ContextCompat.getSystemService(context, T::class.java)

fun ContextProvider.showShortToast(@StringRes message: Int) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

fun ContextProvider.showLongToast(@StringRes message: Int) {
    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
}

fun ContextProvider.showShortToast(message: CharSequence) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

fun ContextProvider.showLongToast(message: CharSequence) {
    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
}
