/*
 * Describes the accessibility settings a toast reads. Importance defaults to true and font scaling
 * to false.
 */
package com.calnono.flame.components.view.v2.alert.toast

interface ToastAccessibility {

    val isImportantForAccessibility: Boolean
        get() = true
    val actionLinkContentDescription: String?
    val closeIconContentDescription: String?
    val isFontScaling: Boolean
        get() = false
    val toastContentDescription: String?
}
