/*
 * Collects accessibility settings in mutable fields and turns them into an immutable
 * ProductCardAccessibilityImpl. Every field starts from the given item, or from
 * ProductCardAccessibilityDefaults when no item is passed, so a caller can copy an existing
 * configuration and change only some values. Each setter overwrites one field; build reads all
 * sixteen fields at the moment it is called, so later setter calls never change objects built
 * earlier and one builder can build several times.
 */
package com.calnono.flame.components.view.v2.product

import androidx.compose.ui.focus.FocusRequester

/**
 * With item null the starting values are null for every description and for the focus requester,
 * false for allowsParentFocusRequest, and true for fontScaling and importantForAccessibility,
 * which Defaults takes from the interface getters.
 */
class ProductCardAccessibilityBuilder(
    item: ProductCardAccessibility? = null
) {
    /**
     * Each field is chosen once, at construction; the builder keeps no reference to item, so each
     * of its properties is read exactly once here.
     */
    private var additionalInfoDiscreteModeContentDescription: String? =
        if (item != null) item.additionalInfoDiscreteModeContentDescription else ProductCardAccessibilityDefaults.additionalInfoDiscreteModeContentDescription
    /**
     * Boolean fields drop the is prefix; build maps allowsParentFocusRequest, fontScaling and
     * importantForAccessibility back to the is-named interface properties.
     */
    private var allowsParentFocusRequest: Boolean =
        if (item != null) item.isAllowsParentFocusRequest else ProductCardAccessibilityDefaults.isAllowsParentFocusRequest
    private var contentDescription: String? =
        if (item != null) item.contentDescription else ProductCardAccessibilityDefaults.contentDescription
    /**
     * The FocusRequester reference is copied, not cloned, so a built object shares the same
     * requester instance with item and with every other object built from this builder.
     */
    private var contentFocusRequester: FocusRequester? =
        if (item != null) item.contentFocusRequester else ProductCardAccessibilityDefaults.contentFocusRequester
    private var creditAdditionalInfoDiscreteModeContentDescription: String? =
        if (item != null) item.creditAdditionalInfoDiscreteModeContentDescription else ProductCardAccessibilityDefaults.creditAdditionalInfoDiscreteModeContentDescription
    private var discreteModeContentDescription: String? =
        if (item != null) item.discreteModeContentDescription else ProductCardAccessibilityDefaults.discreteModeContentDescription
    private var errorBalanceContentDescription: String? =
        if (item != null) item.errorBalanceContentDescription else ProductCardAccessibilityDefaults.errorBalanceContentDescription
    private var extraInfoDiscreteModeContentDescription: String? =
        if (item != null) item.extraInfoDiscreteModeContentDescription else ProductCardAccessibilityDefaults.extraInfoDiscreteModeContentDescription
    private var foldedCardChevronContentDescription: String? =
        if (item != null) item.foldedCardChevronContentDescription else ProductCardAccessibilityDefaults.foldedCardChevronContentDescription
    private var fontScaling: Boolean =
        if (item != null) item.isFontScaling else ProductCardAccessibilityDefaults.isFontScaling
    private var imageContentDescription: String? =
        if (item != null) item.imageContentDescription else ProductCardAccessibilityDefaults.imageContentDescription
    private var importantForAccessibility: Boolean =
        if (item != null) item.isImportantForAccessibility else ProductCardAccessibilityDefaults.isImportantForAccessibility
    private var infoValueDiscreteModeContentDescription: String? =
        if (item != null) item.infoValueDiscreteModeContentDescription else ProductCardAccessibilityDefaults.infoValueDiscreteModeContentDescription
    private var progressBarContentDescription: String? =
        if (item != null) item.progressBarContentDescription else ProductCardAccessibilityDefaults.progressBarContentDescription
    private var subtitleContentDescription: String? =
        if (item != null) item.subtitleContentDescription else ProductCardAccessibilityDefaults.subtitleContentDescription
    private var unFoldedCardChevronContentDescription: String? =
        if (item != null) item.unFoldedCardChevronContentDescription else ProductCardAccessibilityDefaults.unFoldedCardChevronContentDescription

    /**
     * Setters return Unit, so calls cannot be chained; call them one by one before build.
     */
    fun setAllowsParentFocusRequest(value: Boolean) {
        allowsParentFocusRequest = value
    }

    fun setContentDescription(value: String?) {
        contentDescription = value
    }

    /**
     * Passing null clears a requester taken over from item; the built object then has no content
     * focus requester.
     */
    fun setContentFocusRequester(value: FocusRequester?) {
        contentFocusRequester = value
    }

    fun setCreditAdditionalInfoDiscreteModeContentDescription(value: String?) {
        creditAdditionalInfoDiscreteModeContentDescription = value
    }

    fun setDiscreteModeContentDescription(value: String?) {
        discreteModeContentDescription = value
    }

    fun setExtraInfoDiscreteModeContentDescription(value: String?) {
        extraInfoDiscreteModeContentDescription = value
    }

    /**
     * Overrides the true that fontScaling otherwise starts with when no item is given.
     */
    fun setFontScaling(value: Boolean) {
        fontScaling = value
    }

    fun setImageContentDescription(value: String?) {
        imageContentDescription = value
    }

    fun setImportantForAccessibility(value: Boolean) {
        importantForAccessibility = value
    }

    fun setInfoValueDiscreteModeContentDescription(value: String?) {
        infoValueDiscreteModeContentDescription = value
    }

    fun setProgressBarContentDescription(value: String?) {
        progressBarContentDescription = value
    }

    fun setSubtitleContentDescription(value: String?) {
        subtitleContentDescription = value
    }

    /**
     * Creates a fresh object per call; because the Impl compares by value, two builds with no
     * setter call between them are equal and hash alike, though they are different instances.
     */
    fun build(): ProductCardAccessibility {
        return ProductCardAccessibilityImpl(
            additionalInfoDiscreteModeContentDescription = this.additionalInfoDiscreteModeContentDescription,
            isAllowsParentFocusRequest = this.allowsParentFocusRequest,
            contentDescription = this.contentDescription,
            contentFocusRequester = this.contentFocusRequester,
            creditAdditionalInfoDiscreteModeContentDescription = this.creditAdditionalInfoDiscreteModeContentDescription,
            discreteModeContentDescription = this.discreteModeContentDescription,
            errorBalanceContentDescription = this.errorBalanceContentDescription,
            extraInfoDiscreteModeContentDescription = this.extraInfoDiscreteModeContentDescription,
            foldedCardChevronContentDescription = this.foldedCardChevronContentDescription,
            isFontScaling = this.fontScaling,
            imageContentDescription = this.imageContentDescription,
            isImportantForAccessibility = this.importantForAccessibility,
            infoValueDiscreteModeContentDescription = this.infoValueDiscreteModeContentDescription,
            progressBarContentDescription = this.progressBarContentDescription,
            subtitleContentDescription = this.subtitleContentDescription,
            unFoldedCardChevronContentDescription = this.unFoldedCardChevronContentDescription
        )
    }
}
