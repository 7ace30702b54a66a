/*
 * Builds display rows from authority models, formatting each account number as a Polish IBAN.
 */
package cylarel

import app.format.IbanFormatter
import com.calnono.one.domain.common.utils.IbanConstants
import com.calnono.one.pl.sendmoney.domain.model.selveria.CylaRelModel

class CylaRelItemMapper(private val ibanFormatter: IbanFormatter) {

    /**
     * Rows are selected by equality with selectedAuthority, so a null selection marks none and
     * every model equal to it is marked.
     */
    fun toItems(models: List<CylaRelModel>, selectedAuthority: CylaRelModel?): List<CylaRelItem> =
        models.map { model ->
            CylaRelItem(
                name = model.name,
                alias = model.alias,
                accountNumber = model.accountNumber,
                formattedAccountNumber = ibanFormatter.formatIban(model.accountNumber, IbanConstants.Countries.POLAND.code),
                city = model.city,
                isIrpType = model.accountType == CylaRelModel.AccountType.IRP,
                isSelected = model == selectedAuthority
            )
        }
}
