/*
 * Declares the content a product card displays: title, subtitle, amounts, images, tag, messages,
 * status, progress, details and expiry date.
 */
package com.calnono.flame.components.view.v2.product

import androidx.compose.ui.text.AnnotatedString
import app.ui.wrapper.FlameImage

/**
 * Only title and subtitle are non-null; every other member is nullable.
 */
interface ProductCardData {
    val balance: ProductCardValueSource?
    val primaryAmount: ProductCardValueSource?
    val secondaryAmount: ProductCardValueSource?
    val details: ProductCardDetails?
    val footerAmount: ProductCardValueSource?
    val tag: AnnotatedString?
    val iconImage: FlameImage?
    val subtitle: AnnotatedString
    val title: AnnotatedString
    val image: FlameImage?
    val expiryDate: ExpiryDate?
    val progress: Float?
    val message: ProductCardMessage?
    val secondaryMessage: ProductCardMessage?
    val status: ProductCardMessage?
    val amountLabel: ProductCardValueSource?
}
