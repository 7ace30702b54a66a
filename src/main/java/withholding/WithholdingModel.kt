/*
 * One withholding entry; both dates and resultError may be null, and amountWithCurrency is the
 * only reassignable field.
 */
package withholding

import com.calnono.one.domain.model.common.AmountModel
import java.util.Date

data class WithholdingModel(
    val concept: String,
    val amount: String,
    val registerDate: Date?,
    val unregisterDate: Date?,
    val textInScreen: String,
    val resultError: Any?,
    val terminalState: String,
    var amountWithCurrency: AmountModel
)
