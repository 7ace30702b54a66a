/*
 * Immutable holder for everything one product card shows, with value equality written by hand.
 * equals, hashCode and toString each cover the same sixteen constructor properties. Two instances
 * built from equal values therefore compare equal and hash alike, so they behave consistently in
 * hash-based collections. Nested sources, messages, details and images take part through their own
 * equals and hashCode.
 */
package com.calnono.flame.components.view.v2.product

import androidx.compose.ui.text.AnnotatedString
import app.ui.wrapper.FlameImage
import java.util.Objects

/**
 * Only title and subtitle are non-null; every other property may be null. Unlike
 * EmptyProductCardData, reading title or subtitle here never throws.
 */
internal class ProductCardDataImpl(
    override val secondaryAmount: ProductCardValueSource?,
    override val amountLabel: ProductCardValueSource?,
    override val balance: ProductCardValueSource?,
    override val progress: Float?,
    override val expiryDate: ExpiryDate?,
    override val footerAmount: ProductCardValueSource?,
    override val image: FlameImage?,
    override val primaryAmount: ProductCardValueSource?,
    override val message: ProductCardMessage?,
    override val secondaryMessage: ProductCardMessage?,
    override val iconImage: FlameImage?,
    override val details: ProductCardDetails?,
    override val status: ProductCardMessage?,
    override val subtitle: AnnotatedString,
    override val tag: AnnotatedString?,
    override val title: AnnotatedString
) : ProductCardData {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing classes rather than using an is check means other ProductCardData
        // implementations, EmptyProductCardData included, never equal this class even when their
        // values match.
        if (javaClass != other?.javaClass) return false
        other as ProductCardDataImpl
        if (secondaryAmount != other.secondaryAmount) return false
        if (amountLabel != other.amountLabel) return false
        if (balance != other.balance) return false
        if (progress != other.progress) return false
        if (expiryDate != other.expiryDate) return false
        if (footerAmount != other.footerAmount) return false
        if (image != other.image) return false
        if (primaryAmount != other.primaryAmount) return false
        if (message != other.message) return false
        if (secondaryMessage != other.secondaryMessage) return false
        if (iconImage != other.iconImage) return false
        if (details != other.details) return false
        if (status != other.status) return false
        if (subtitle != other.subtitle) return false
        if (tag != other.tag) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        // Objects.hash combines the same sixteen fields that equals compares, so equal instances
        // get equal hashes; a null field contributes 0 to the result.
        return Objects.hash(
            secondaryAmount,
            amountLabel,
            balance,
            progress,
            expiryDate,
            footerAmount,
            image,
            primaryAmount,
            message,
            secondaryMessage,
            iconImage,
            details,
            status,
            subtitle,
            tag,
            title
        )
    }

    override fun toString(): String {
        // The printed name is ProductCardData, not the class name, and each value prints through
        // its own toString.
        return "ProductCardData(" +
            "secondaryAmount=$secondaryAmount, " +
            "amountLabel=$amountLabel, " +
            "balance=$balance, " +
            "progress=$progress, " +
            "expiryDate=$expiryDate, " +
            "footerAmount=$footerAmount, " +
            "image=$image, " +
            "primaryAmount=$primaryAmount, " +
            "message=$message, " +
            "secondaryMessage=$secondaryMessage, " +
            "iconImage=$iconImage, " +
            "details=$details, " +
            "status=$status, " +
            "subtitle=$subtitle, " +
            "tag=$tag, " +
            "title=$title" +
            ")"
    }
}
