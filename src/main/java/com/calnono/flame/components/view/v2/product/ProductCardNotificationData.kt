/*
 * An immutable ProductCardMessage that holds an optional image and title, a required text and a
 * notification type.
 */
package com.calnono.flame.components.view.v2.product

import androidx.compose.ui.text.AnnotatedString
import com.calnono.flame.components.view.v2.product.ProductCardDecoration.ProductCardNotificationType
import java.util.Objects
import app.ui.wrapper.FlameImage

/**
 * Internal, so only ProductCardMessageBuilder in this module creates it; equality covers all four
 * fields.
 */
internal class ProductCardNotificationData(

    override val image: FlameImage?,

    override val title: AnnotatedString?,

    override val text: AnnotatedString,

    override val type: ProductCardNotificationType

) : ProductCardMessage {

    /**
     * Returns false for null and for any object of another runtime class before the cast, so the
     * cast below cannot fail.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ProductCardNotificationData
        return image == other.image &&
            title == other.title &&
            text == other.text &&
            type == other.type
    }

    /**
     * Hashes the same four fields that equals compares, so equal instances always have equal hash
     * codes.
     */
    override fun hashCode(): Int = Objects.hash(image, title, text, type)

    override fun toString(): String =
        "ProductCardNotificationData(image=$image, title=$title, text=$text, type=$type)"
}
