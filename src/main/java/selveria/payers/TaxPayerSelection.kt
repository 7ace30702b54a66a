/*
 * Closed set of results: close, back, a typed payer id number, or a chosen payer with its id
 * source, so when-expressions over it can be exhaustive.
 */
package selveria.payers

import com.calnono.one.pl.sendmoney.domain.model.selveria.TaxPayerModel
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.payers.idsource.TaxPayerIdSource

sealed class TaxPayerSelection {

  object Close : TaxPayerSelection()

  object Back : TaxPayerSelection()

  data class PayerIdEntry(val payerIdNumber: String) : TaxPayerSelection()

  data class SelectPayer(
    val payer: TaxPayerModel,
    val idSource: TaxPayerIdSource,
  ) : TaxPayerSelection()
}
