/*
 * Turns a null color int into Color.TRANSPARENT and passes other values through unchanged.
 */
@file:JvmName("ColorExtensionsKt")

package com.dorrebex.android.toolkit

import android.graphics.Color

fun Int?.orTransparent() = this ?: Color.TRANSPARENT
