/*
 * Value object holding ordered signature values, their integer positions, an amortization type and
 * a BigDecimal quantity.
 */
package app.loans.signature

import com.calnono.one.loans.domain.model.operative.dalrotor.AmortizationTypeModel
import java.math.BigDecimal

data class DalroTorSignatureRequest(
    val signatureOrderedValues : List<String>,
    val signaturePositionsValues : List<Int>,
    val type : AmortizationTypeModel,
    val quantity : BigDecimal
)
