/*
 * Compares the device's API level with given levels; isSdkLevel with no arguments returns false.
 */
package com.dorrebex.android.toolkit

import android.os.Build

fun isSdkLevel(vararg sdkVersion: Int): Boolean {
    return Build.VERSION.SDK_INT in sdkVersion
}

fun isSdkLevelAtLeast(sdkVersion: Int): Boolean {
    return Build.VERSION.SDK_INT >= sdkVersion
}
