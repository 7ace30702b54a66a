/*
 * Restricts an intent to one package and reuses an existing activity instance.
 */
package app.deeplink

import android.content.Intent

fun Intent.newTaskForPackage(packageName: String) = setPackage(packageName).addFlags(
    Intent.FLAG_ACTIVITY_SINGLE_TOP
            or Intent.FLAG_ACTIVITY_CLEAR_TOP
)
