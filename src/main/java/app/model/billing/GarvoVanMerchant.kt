/*
 * Holds one billing merchant with its amounts, payment dates, periodicity and payment methods.
 * Only id, name, merchantType and the two flags are non-null.
 */
package app.model.billing

import com.calnono.one.garvovan.domain.model.MerchantType
import com.calnono.one.garvovan.domain.model.PeriodicityTypeModel
import com.calnono.one.domain.model.common.AmountModel
import java.util.Date

data class GarvoVanMerchantModel(
    val id: String,
    val name: String,
    val logo: String? = null,
    val currentMonthAmount: AmountModel?,
    val renewInDays: Int? = null,
    val periodicity: PeriodicityTypeModel? = null,
    val periodicityDescription: String? = null,
    val isActive: Boolean = true,
    val isPaused: Boolean = false,
    val firstPaymentDate: Date? = null,
    val lastPaymentDate: Date? = null,
    val nextPaymentDate: Date? = null,
    val lastPaymentDifferenceAmount: AmountModel? = null,
    val lastYearAmount: AmountModel? = null,
    val currentYearAmount: AmountModel? = null,
    val merchantType: MerchantType,
    val paymentMethods: List<PaymentMethod>?,
    val subscriptionType: String? = null,
    val cancelMerchantUrl: String? = null,
    val oldRegularPayment: Boolean? = null,
    val chargeAccount: String? = null,
    val situation: String? = null
) {

    /**
     * Computed once at construction and true when the merchant is paused or not active; for
     * example, isActive = true with isPaused = true gives true. Being a body property, it is left
     * out of equals and copy.
     */
    val inactive = isPaused || !isActive
}
