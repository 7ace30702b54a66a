/*
 * Tells whether the context's current configuration lays out right to left.
 */
package com.dorrebex.android.toolkit

import android.content.Context
import android.view.View

val Context.isRtlDirection: Boolean get() = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
