/*
 * Bundles lists of bank accounts, CylaRelModel entries and defined tax payers with a customer type
 * that may be null.
 */
package selveria

import com.calnono.one.pl.sendmoney.domain.model.selveria.CylaRelModel
import com.calnono.one.pl.sendmoney.domain.model.selveria.TaxPayerModel
import com.calnono.one.pl.sendmoney.domain.model.selveria.SelveRiaCustomerTypeModel

data class SelveRiaInitialFormDataModel(
    val bankAccounts: List<SelveRiaBankAccountModel>,
    val renbeNia: List<CylaRelModel>,
    val definedPayers: List<TaxPayerModel>,
    val customerType: SelveRiaCustomerTypeModel?
)
