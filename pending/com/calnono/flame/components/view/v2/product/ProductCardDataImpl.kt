package com.calnono.flame.components.view.v2.product

import androidx.compose.ui.text.AnnotatedString
import app.ui.wrapper.FlameImage
import java.util.Objects

/**
 * Holds all card content. Title and subtitle are required, and every other field may be null.
 * Adding a property means updating equals, hashCode and toString as well.
 */
internal class ProductCardDataImpl(
    override val additionalInfoValue: ProductCardValueSource?,
    override val creditAdditionalInfoValue: ProductCardValueSource?,
    override val creditInfoValue: ProductCardValueSource?,
    override val creditProgressBar: Float?,
    override val expiryDate: ExpiryDate?,
    override val extraInfoValue: ProductCardValueSource?,
    override val image: FlameImage?,
    override val infoValue: ProductCardValueSource?,
    override val message: ProductCardMessage?,
    override val newTransactions: ProductCardMessage?,
    override val overlayIcon: FlameImage?,
    override val productCardActions: ProductCardDetails?,
    override val status: ProductCardMessage?,
    override val subtitle: AnnotatedString,
    override val tag: AnnotatedString?,
    override val title: AnnotatedString
) : ProductCardData {

    /**
     * Compares field by field and returns false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so EmptyProductCardData or another ProductCardData with
        // the same values is never equal to this one.
        if (javaClass != other?.javaClass) return false
        other as ProductCardDataImpl
        if (additionalInfoValue != other.additionalInfoValue) return false
        if (creditAdditionalInfoValue != other.creditAdditionalInfoValue) return false
        if (creditInfoValue != other.creditInfoValue) return false
        if (creditProgressBar != other.creditProgressBar) return false
        if (expiryDate != other.expiryDate) return false
        if (extraInfoValue != other.extraInfoValue) return false
        if (image != other.image) return false
        if (infoValue != other.infoValue) return false
        if (message != other.message) return false
        if (newTransactions != other.newTransactions) return false
        if (overlayIcon != other.overlayIcon) return false
        if (productCardActions != other.productCardActions) return false
        if (status != other.status) return false
        if (subtitle != other.subtitle) return false
        if (tag != other.tag) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same sixteen fields that equals compares, so equal instances get equal
        // hashes. A null field hashes as zero.
        return Objects.hash(
            additionalInfoValue,
            creditAdditionalInfoValue,
            creditInfoValue,
            creditProgressBar,
            expiryDate,
            extraInfoValue,
            image,
            infoValue,
            message,
            newTransactions,
            overlayIcon,
            productCardActions,
            status,
            subtitle,
            tag,
            title
        )
    }

    /**
     * Reports itself as ProductCardData rather than the class name, and prints every field,
     * including nulls.
     */
    override fun toString(): String {
        return "ProductCardData(" +
            "additionalInfoValue=$additionalInfoValue, " +
            "creditAdditionalInfoValue=$creditAdditionalInfoValue, " +
            "creditInfoValue=$creditInfoValue, " +
            "creditProgressBar=$creditProgressBar, " +
            "expiryDate=$expiryDate, " +
            "extraInfoValue=$extraInfoValue, " +
            "image=$image, " +
            "infoValue=$infoValue, " +
            "message=$message, " +
            "newTransactions=$newTransactions, " +
            "overlayIcon=$overlayIcon, " +
            "productCardActions=$productCardActions, " +
            "status=$status, " +
            "subtitle=$subtitle, " +
            "tag=$tag, " +
            "title=$title" +
            ")"
    }
}
