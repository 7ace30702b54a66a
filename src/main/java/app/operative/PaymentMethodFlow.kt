/*
 * Declares the payment-method change operation. It lists CardModel items, reads a PaymentOption
 * for an optional id and lists the available options. It also turns a chosen PaymentOption into a
 * ScaScenarioModel through either the update scenario call or the change scenario call. Failures
 * come back as ProductsError.
 */
package app.operative

import injection.config.AppScope
import app.bills.state.PaymentOption
import app.bills.state.ProductsError
import app.cards.model.CardModel
import app.core.result.Result2
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.type.operative.AvailabilityType
import com.squareup.anvil.annotations.ContributesBinding

interface PaymentMethodFlow {

    fun getPaymentMethodItems(): List<CardModel> {
        TODO("Not implemented yet")
    }

    fun getPaymentMethod(id: String?): Result2<PaymentOption, ProductsError> {
        TODO("Not implemented yet")
    }

    fun getPaymentMethodUpdateScenario(
        newPaymentMethod: PaymentOption
    ): Result2<ScaScenarioModel, ProductsError> {
        TODO("Not implemented yet")
    }

    fun getPaymentMethodChangeScenario(
        newPaymentMethod: PaymentOption
    ): Result2<ScaScenarioModel, ProductsError> {
        TODO("Not implemented yet")
    }

    fun getAvailablePaymentMethods(id: String? = null): Result2<List<PaymentOption>, ProductsError> {
        TODO("Not implemented yet")
    }

    /**
     * Both the id and the answer have defaults (null and NOT_ENABLED), so a bare call on Impl
     * reports the change as not enabled.
     */
    fun isChangePaymentAvailable(id: String? = null): AvailabilityType {
        return AvailabilityType.NOT_ENABLED
    }

    @AppScope
    @ContributesBinding(scope = AppScope::class)
    class Impl : PaymentMethodFlow
}
