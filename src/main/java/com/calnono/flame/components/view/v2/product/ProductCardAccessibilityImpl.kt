/*
 * Holds one fixed set of product card accessibility values and gives it value semantics: instances
 * with equal properties compare equal, share a hash code and print alike. Being internal, it
 * cannot be constructed outside the module; ProductCardAccessibilityBuilder.build creates it from
 * the builder's fields.
 */
package com.calnono.flame.components.view.v2.product

import androidx.compose.ui.focus.FocusRequester
import java.util.Objects

/**
 * All sixteen properties are constructor vals, so an instance never changes after creation;
 * equals, hashCode and toString each cover all of them.
 */
internal class ProductCardAccessibilityImpl(
    override val additionalInfoDiscreteModeContentDescription: String?,
    override val isAllowsParentFocusRequest: Boolean,
    override val contentDescription: String?,
    override val contentFocusRequester: FocusRequester?,
    override val creditAdditionalInfoDiscreteModeContentDescription: String?,
    override val discreteModeContentDescription: String?,
    override val errorBalanceContentDescription: String?,
    override val extraInfoDiscreteModeContentDescription: String?,
    override val foldedCardChevronContentDescription: String?,
    override val isFontScaling: Boolean,
    override val imageContentDescription: String?,
    override val isImportantForAccessibility: Boolean,
    override val infoValueDiscreteModeContentDescription: String?,
    override val progressBarContentDescription: String?,
    override val subtitleContentDescription: String?,
    override val unFoldedCardChevronContentDescription: String?
) : ProductCardAccessibility {

    override fun equals(other: Any?): Boolean {
        // The same reference is equal without comparing any property.
        if (this === other) return true
        // Comparing javaClass instead of using is means an instance is never equal to a different
        // ProductCardAccessibility implementation, such as ProductCardAccessibilityDefaults, even
        // when every value matches; null is rejected too, because null?.javaClass is null.
        if (javaClass != other?.javaClass) return false
        // The cast cannot fail, since the class check above has already passed.
        other as ProductCardAccessibilityImpl
        // Each == is null-safe, so two null descriptions count as equal while a null against a
        // string does not.
        return additionalInfoDiscreteModeContentDescription == other.additionalInfoDiscreteModeContentDescription &&
            isAllowsParentFocusRequest == other.isAllowsParentFocusRequest &&
            contentDescription == other.contentDescription &&
            contentFocusRequester == other.contentFocusRequester &&
            creditAdditionalInfoDiscreteModeContentDescription == other.creditAdditionalInfoDiscreteModeContentDescription &&
            discreteModeContentDescription == other.discreteModeContentDescription &&
            errorBalanceContentDescription == other.errorBalanceContentDescription &&
            extraInfoDiscreteModeContentDescription == other.extraInfoDiscreteModeContentDescription &&
            foldedCardChevronContentDescription == other.foldedCardChevronContentDescription &&
            isFontScaling == other.isFontScaling &&
            imageContentDescription == other.imageContentDescription &&
            isImportantForAccessibility == other.isImportantForAccessibility &&
            infoValueDiscreteModeContentDescription == other.infoValueDiscreteModeContentDescription &&
            progressBarContentDescription == other.progressBarContentDescription &&
            subtitleContentDescription == other.subtitleContentDescription &&
            unFoldedCardChevronContentDescription == other.unFoldedCardChevronContentDescription
    }

    /**
     * Hashes exactly the properties equals compares, so equal instances get equal hash codes;
     * Objects.hash boxes the booleans and treats null entries as 0, so an all-null configuration
     * still hashes without error.
     */
    override fun hashCode(): Int = Objects.hash(
        additionalInfoDiscreteModeContentDescription,
        isAllowsParentFocusRequest,
        contentDescription,
        contentFocusRequester,
        creditAdditionalInfoDiscreteModeContentDescription,
        discreteModeContentDescription,
        errorBalanceContentDescription,
        extraInfoDiscreteModeContentDescription,
        foldedCardChevronContentDescription,
        isFontScaling,
        imageContentDescription,
        isImportantForAccessibility,
        infoValueDiscreteModeContentDescription,
        progressBarContentDescription,
        subtitleContentDescription,
        unFoldedCardChevronContentDescription
    )

    /**
     * Labels the output with the interface name and drops the is prefix for the three booleans,
     * for example fontScaling=true; null values print as null.
     */
    override fun toString(): String =
        "ProductCardAccessibility(" +
            "additionalInfoDiscreteModeContentDescription=$additionalInfoDiscreteModeContentDescription, " +
            "allowsParentFocusRequest=$isAllowsParentFocusRequest, " +
            "contentDescription=$contentDescription, " +
            "contentFocusRequester=$contentFocusRequester, " +
            "creditAdditionalInfoDiscreteModeContentDescription=$creditAdditionalInfoDiscreteModeContentDescription, " +
            "discreteModeContentDescription=$discreteModeContentDescription, " +
            "errorBalanceContentDescription=$errorBalanceContentDescription, " +
            "extraInfoDiscreteModeContentDescription=$extraInfoDiscreteModeContentDescription, " +
            "foldedCardChevronContentDescription=$foldedCardChevronContentDescription, " +
            "fontScaling=$isFontScaling, " +
            "imageContentDescription=$imageContentDescription, " +
            "importantForAccessibility=$isImportantForAccessibility, " +
            "infoValueDiscreteModeContentDescription=$infoValueDiscreteModeContentDescription, " +
            "progressBarContentDescription=$progressBarContentDescription, " +
            "subtitleContentDescription=$subtitleContentDescription, " +
            "unFoldedCardChevronContentDescription=$unFoldedCardChevronContentDescription" +
            ")"
}
