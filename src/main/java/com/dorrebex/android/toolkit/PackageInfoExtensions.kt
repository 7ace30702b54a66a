/*
 * Reads this app's PackageInfo through API-level branches. Install and update times are read with
 * no flags, and signing data with GET_SIGNING_CERTIFICATES on P and later or GET_SIGNATURES before
 * P. The signature property takes the first entry.
 */
package com.dorrebex.android.toolkit

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build

val PackageInfo.signature: Signature
    get() {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Both branches take the first entry: apkContentsSigners when there are several
            // signers, otherwise the signing certificate history.
            if (signingInfo.hasMultipleSigners()) {
                signingInfo.apkContentsSigners[0]
            } else {
                signingInfo.signingCertificateHistory[0]
            }
        } else {
            @Suppress("DEPRECATION")
            signatures[0]
        }
    }

val Context.signature: Signature
    get() = packageInfoWithSignature.signature

val Context.firstInstallTime: Long
    get() {
        return getPackageInfo(0).firstInstallTime
    }

val Context.lastUpdateTime: Long
    get() {
        return getPackageInfo(0).lastUpdateTime
    }

fun Context.getPackageInfo(flags: Int): PackageInfo {
    // Android 13 added the PackageInfoFlags overload and deprecated the int one.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    } else {
        @Suppress("DEPRECATION")
        packageManager.getPackageInfo(packageName, flags)
    }
}

val Context.packageInfoWithSignature: PackageInfo
    @SuppressLint("PackageManagerGetSignatures", "InlinedApi")
    get() {
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            PackageManager.GET_SIGNING_CERTIFICATES
        } else {
            @Suppress("DEPRECATION")
            PackageManager.GET_SIGNATURES
        }
        // Uses the int-flags overload on every API level, unlike getPackageInfo above.
        return packageManager.getPackageInfo(packageName, flags)
    }
