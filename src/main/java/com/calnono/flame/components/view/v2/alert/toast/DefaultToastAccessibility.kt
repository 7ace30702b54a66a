/*
 * Supplies the fallback accessibility values: every description null, other settings from the
 * interface defaults.
 */
package com.calnono.flame.components.view.v2.alert.toast

object DefaultToastAccessibility : ToastAccessibility {

    override val actionLinkContentDescription: String? = null
    override val closeIconContentDescription: String? = null
    override val toastContentDescription: String? = null
}
