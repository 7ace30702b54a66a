/*
 * Collects product card content in mutable fields and builds a ProductCardDataImpl from them.
 * Fields start from the given item or, without one, from EmptyProductCardData, except title and
 * subtitle, which start null. build passes the current fields to the Impl and throws
 * UninitializedPropertyAccessException when title or subtitle is still null.
 */
package com.calnono.flame.components.view.v2.product

import androidx.compose.ui.text.AnnotatedString
import app.ui.wrapper.FlameImage

/**
 * With an item, title and subtitle are copied and build can run at once; without one, setTitle and
 * setSubtitle must both be called first.
 */
class ProductCardDataBuilder(
    item: ProductCardData? = null
) {
    private var details: ProductCardDetails? = if (item != null) item.details else EmptyProductCardData.details
    private var primaryAmount: ProductCardValueSource? = if (item != null) item.primaryAmount else EmptyProductCardData.primaryAmount
    private var amountLabel: ProductCardValueSource? = if (item != null) item.amountLabel else EmptyProductCardData.amountLabel
    private var balance: ProductCardValueSource? = if (item != null) item.balance else EmptyProductCardData.balance
    /**
     * Progress is copied as given; this builder checks no range and accepts null.
     */
    private var progress: Float? = if (item != null) item.progress else EmptyProductCardData.progress
    private var expiryDate: ExpiryDate? = if (item != null) item.expiryDate else EmptyProductCardData.expiryDate
    private var secondaryAmount: ProductCardValueSource? = if (item != null) item.secondaryAmount else EmptyProductCardData.secondaryAmount
    private var image: FlameImage? = if (item != null) item.image else EmptyProductCardData.image
    private var footerAmount: ProductCardValueSource? = if (item != null) item.footerAmount else EmptyProductCardData.footerAmount
    private var message: ProductCardMessage? = if (item != null) item.message else EmptyProductCardData.message
    private var secondaryMessage: ProductCardMessage? = if (item != null) item.secondaryMessage else EmptyProductCardData.secondaryMessage
    private var iconImage: FlameImage? = if (item != null) item.iconImage else EmptyProductCardData.iconImage
    private var status: ProductCardMessage? = if (item != null) item.status else EmptyProductCardData.status
    /**
     * Nullable here although ProductCardData.subtitle is not, so the builder can exist before a
     * subtitle is known; build turns a missing value into an exception.
     */
    private var subtitle: AnnotatedString? = if (item != null) item.subtitle else null
    private var tag: AnnotatedString? = if (item != null) item.tag else EmptyProductCardData.tag
    private var title: AnnotatedString? = if (item != null) item.title else null

    /**
     * Setters return Unit and cannot be chained; each overwrites one field, and passing null
     * clears it.
     */
    fun setPrimaryAmount(value: ProductCardValueSource?) {
        primaryAmount = value
    }

    fun setAmountLabel(value: ProductCardValueSource?) {
        amountLabel = value
    }

    fun setBalance(value: ProductCardValueSource?) {
        balance = value
    }

    fun setFooterAmount(value: ProductCardValueSource?) {
        footerAmount = value
    }

    fun setImage(value: FlameImage?) {
        image = value
    }

    fun setIconImage(value: FlameImage?) {
        iconImage = value
    }

    fun setProgress(value: Float?) {
        progress = value
    }

    fun setSecondaryAmount(value: ProductCardValueSource?) {
        secondaryAmount = value
    }

    fun setSecondaryMessage(value: ProductCardMessage?) {
        secondaryMessage = value
    }

    fun setStatus(value: ProductCardMessage?) {
        status = value
    }

    /**
     * Takes a non-null value, so once set through this setter the subtitle cannot be cleared
     * again; setTitle behaves the same way.
     */
    fun setSubtitle(value: AnnotatedString) {
        subtitle = value
    }

    fun setTag(value: AnnotatedString?) {
        tag = value
    }

    fun setTitle(value: AnnotatedString) {
        title = value
    }

    /**
     * Arguments are evaluated in the order written, so subtitle is checked before title: with both
     * missing, the exception names subtitle. Each call creates a new object from the current
     * fields.
     */
    fun build(): ProductCardData {
        return ProductCardDataImpl(
            balance = this.balance,
            primaryAmount = this.primaryAmount,
            secondaryAmount = this.secondaryAmount,
            details = null,
            footerAmount = this.footerAmount,
            tag = this.tag,
            iconImage = this.iconImage,
            subtitle = this.subtitle
                ?: throw UninitializedPropertyAccessException("/home/runner/work/android-flame/android-flame/flame-components/src/main/kotlin/com/calnono/flame/components/view/v2/product/ProductCardData.kt:35: The property 'subtitle' is marked as @Lateinit and must be initialized."),
            title = this.title
                ?: throw UninitializedPropertyAccessException("/home/runner/work/android-flame/android-flame/flame-components/src/main/kotlin/com/calnono/flame/components/view/v2/product/ProductCardData.kt:33: The property 'title' is marked as @Lateinit and must be initialized."),
            image = this.image,
            expiryDate = null,
            progress = this.progress,
            message = this.message,
            secondaryMessage = this.secondaryMessage,
            status = this.status,
            amountLabel = this.amountLabel
        )
    }
}
