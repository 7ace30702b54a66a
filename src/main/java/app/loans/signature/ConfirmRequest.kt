package app.loans.signature

import com.calnono.one.loans.domain.model.operative.dalrotor.AmortizationTypeModel
import java.math.BigDecimal

/**
 * What the user asked for in a partial amortization (DalroTor): the kind of amortization and the
 * amount. The input screen builds it for the pre-confirmation and the confirmation screen for the
 * signature; ScaRequestProvider takes it for both scenarios.
 */
data class ConfirmRequest(
    val amortizationType: AmortizationTypeModel,
    val amount: BigDecimal,
)
