/*
 * Turns payer models into row items in the same order and resolves each id type to its label
 * resource. A row is marked selected when it equals selectedPayer, so a null selectedPayer selects
 * none.
 */
package minezo

import com.calnono.one.pl.sendmoney.domain.model.selveria.TaxPayerModel
import javax.inject.Inject

class TaxPayerItemMapper @Inject constructor() {

    fun mapToItems(
        payers: List<TaxPayerModel>,
        selectedPayer: TaxPayerModel?
    ) = payers.map { payer ->
        TaxPayerItem(
            shortName = payer.shortName,
            name = payer.name,
            taxNumber = payer.taxNumber,
            idLabel = payer.idType.toLabelResId(),
            idNumber = payer.idNumber,
            isSelected = payer == selectedPayer
        )
    }
}
