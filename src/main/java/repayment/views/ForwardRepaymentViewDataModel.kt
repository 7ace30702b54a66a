/*
 * Holds the state and callbacks for one repayment radio option. These are its labels, the nullable
 * amortization type and amount, the currency, the selection and validity flags, and the click and
 * amount-change handlers.
 */
package repayment.views

import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.loans.domain.model.operative.dalrotor.AmortizationTypeModel
import java.math.BigDecimal

data class ForwardRepaymentViewDataModel(
    val repaymentRadioButtonTitle: String,
    val repaymentRadioButtonContentDescription: String,
    val selectedAmortizationTypeModel: AmortizationTypeModel?,
    val selectedAmount: BigDecimal?,
    val currency: CurrencyModel,
    val isSelected: Boolean,
    val isAmountValid: Boolean,
    val onRadioButtonClicked: () -> Unit,
    val onAmountChanged: (BigDecimal) -> Unit,
    val onLearnMoreClicked: () -> Unit
)
