/*
 * Collects toast accessibility settings and produces a ToastAccessibilityValue. It starts from a
 * given source's fields or, when there is no source, from DefaultToastAccessibility. Each setter
 * overwrites one field and returns the same builder for chaining, and build copies the current
 * fields into a new value.
 */
package com.calnono.flame.components.view.v2.alert.toast

class ToastAccessibilityBuilder(
    source: ToastAccessibility? = null,
) {

    /**
     * A source's value always wins. A null description in the source falls back to
     * DefaultToastAccessibility's description, which is also null, so the outcome is the same.
     */
    private var isImportantForAccessibility = source?.isImportantForAccessibility ?: DefaultToastAccessibility.isImportantForAccessibility
    private var actionLinkContentDescription = source?.actionLinkContentDescription ?: DefaultToastAccessibility.actionLinkContentDescription
    private var closeIconContentDescription = source?.closeIconContentDescription ?: DefaultToastAccessibility.closeIconContentDescription
    private var isFontScaling = source?.isFontScaling ?: DefaultToastAccessibility.isFontScaling
    private var toastContentDescription = source?.toastContentDescription ?: DefaultToastAccessibility.toastContentDescription

    fun setActionLinkContentDescription(actionLinkContentDescription: String?): ToastAccessibilityBuilder = apply {
        this.actionLinkContentDescription = actionLinkContentDescription
    }

    fun setCloseIconContentDescription(closeIconContentDescription: String?): ToastAccessibilityBuilder = apply {
        this.closeIconContentDescription = closeIconContentDescription
    }

    fun setFontScaling(isFontScaling: Boolean): ToastAccessibilityBuilder = apply {
        this.isFontScaling = isFontScaling
    }

    fun setImportantForAccessibility(isImportantForAccessibility: Boolean): ToastAccessibilityBuilder = apply {
        this.isImportantForAccessibility = isImportantForAccessibility
    }

    fun setToastContentDescription(toastContentDescription: String?): ToastAccessibilityBuilder = apply {
        this.toastContentDescription = toastContentDescription
    }

    /**
     * Returns a new value on each call. Later setter calls leave values already built unchanged,
     * because those values hold their fields as vals.
     */
    fun build(): ToastAccessibility =
        ToastAccessibilityValue(
            isImportantForAccessibility = isImportantForAccessibility,
            actionLinkContentDescription = actionLinkContentDescription,
            closeIconContentDescription = closeIconContentDescription,
            isFontScaling = isFontScaling,
            toastContentDescription = toastContentDescription
        )
}
