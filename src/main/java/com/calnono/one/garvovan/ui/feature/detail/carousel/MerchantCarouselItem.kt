/*
 * Holds the data for one merchant in the detail carousel: identity, amounts, payment dates,
 * payment methods, subscription details and two mutable flags for selection and focus. Selection
 * is changed by making copies through withSelection. Spacing lives in a private state field
 * declared in the class body, so it takes no part in equals, hashCode or copy.
 */
package com.calnono.one.garvovan.ui.feature.detail.carousel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.model.billing.PaymentMethod as PaymentMethod2
import com.calnono.one.garvovan.domain.model.MerchantType
import com.calnono.one.garvovan.domain.model.PeriodicityTypeModel
import com.calnono.one.domain.model.common.AmountModel
import filteritems.CarouselItem
import filteritems.Spacing
import java.util.Date

data class MerchantCarouselItem(
    val id: String,
    val name: String,
    val logoUrl: String?,
    val currentMonthAmount: AmountModel,
    val periodicity: PeriodicityTypeModel? = null,
    val isActive: Boolean = true,
    val isPaused: Boolean = false,
    val lastPaymentDate: Date? = null,
    val lastPaymentDifferenceAmount: AmountModel? = null,
    val renewInDays: Int?,
    val nextPaymentDate: Date?,
    val currentYearAmount: AmountModel? = null,
    val lastYearAmount: AmountModel? = null,
    val merchantType: MerchantType,
    val paymentMethods: List<PaymentMethod2>?,
    val subscriptionSinceDate: Date?,
    val subscriptionType: String?,
    val cancelMerchantUrl: String? = null,
    val tag: String? = null,
    var isSelected: Boolean = false,
    var needRequestFocus: Boolean = false
) : CarouselItem, Spacing {
    /**
     * Created fresh with each instance, so every copy starts with spacing 0f.
     */
    private val progress: MutableState<Float> = mutableStateOf(0f)

    /**
     * Returns a new item with both flags replaced; the receiver is left unchanged, and the copy's
     * spacing starts again at 0f.
     */
    fun withSelection(selection: Boolean, needRequestFocus: Boolean): MerchantCarouselItem = this.copy(
        isSelected = selection,
        needRequestFocus = needRequestFocus
    )

    /**
     * Kept in Compose state so that composables reading spacing recompose when it changes.
     */
    override var spacing: Float
        set(spacing) {
            // The setter writes to progress and the getter reads from it, so a value set here is
            // the value read back.
            progress.value = spacing
        }
        get() = progress.value
}
