/*
 * Declares the EasyPay operation. setUpOperative, checkFractionable and confirmEasyPay carry Unit
 * on success. Fee counts pass as a plain Int to setEasyPayFees, confirmEasyPay, getEasyPayScenario
 * and getFeeScenario, and the view, confirmation and summary models come back from their own
 * getters. Every failure is an EasyPayError. Every member, currencyCode included, has a default,
 * so the nested Impl works as the binding without overrides.
 */
package app.operative

import injection.config.AppScope
import app.core.result.Result2
import com.calnono.one.domain.model.easypay.EasyPayOptionsModel
import com.calnono.one.domain.type.operative.AvailabilityType
import com.squareup.anvil.annotations.ContributesBinding
import easypay.model.EasyPayAmortizationModel
import easypay.model.EasyPayConfirmationModel
import easypay.model.EasyPayData
import easypay.model.EasyPayError
import easypay.model.EasyPaySummaryModel
import easypay.model.EasyPayViewState

interface EasyPayFlow {

    /**
     * currencyCode is declared as an interface property with a getter body, so an implementer may
     * override it with a val or with a custom getter.
     */
    val currencyCode: String
        get() {
            TODO("Not implemented yet")
        }

    /**
     * Answers NOT_ENABLED for any id, null included, unless an implementer overrides it.
     */
    fun getDalvoniaAvailability(id: String?): AvailabilityType {
        return AvailabilityType.NOT_ENABLED
    }

    /**
     * Unlike getDalvoniaAvailability, id here defaults to null, so it can be omitted.
     */
    fun setUpOperative(id: String? = null): Result2<Unit, EasyPayError> {
        TODO("Not implemented yet")
    }

    /**
     * Whether the selected transaction can be split into fees; success carries nothing.
     */
    fun checkFractionable(): Result2<Unit, EasyPayError> {
        TODO("Not implemented yet")
    }

    fun setEasyPayFees(fees: Int) {
        TODO("Not implemented yet")
    }

    fun confirmEasyPay(numberFees: Int): Result2<Unit, EasyPayError> {
        TODO("Not implemented yet")
    }

    fun getFeeCardDetails(): Result2<EasyPayViewState, EasyPayError> {
        TODO("Not implemented yet")
    }

    fun getCardDetails(): Result2<EasyPayConfirmationModel, EasyPayError> {
        TODO("Not implemented yet")
    }

    fun getEasyPayScenario(numberFees: Int): Result2<EasyPaySummaryModel, EasyPayError> {
        TODO("Not implemented yet")
    }

    fun getEasyPayFeeList(): List<EasyPayData> {
        TODO("Not implemented yet")
    }

    fun getEasyPayOptions(): Result2<List<EasyPayOptionsModel>, EasyPayError> {
        TODO("Not implemented yet")
    }

    fun getFeeScenario(numberFees: Int): Result2<List<EasyPayAmortizationModel>, EasyPayError> {
        TODO("Not implemented yet")
    }

    /**
     * Anvil binds this as EasyPayFlow in AppScope. It adds no members of its own.
     */
    @AppScope
    @ContributesBinding(scope = AppScope::class)
    class Impl : EasyPayFlow

}
