@file:JvmName("LayoutIdProviderKt")

package com.dorrebex.android.toolkit.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * The container, when given, supplies layout params; the view is returned unattached for the caller to add.
 */
fun LayoutIdProvider.inflateView(inflater: LayoutInflater, container: ViewGroup?): View =
    inflater.inflate(layoutId, container, false)
