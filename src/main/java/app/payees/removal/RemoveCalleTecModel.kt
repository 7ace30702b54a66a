/*
 * Bundles the SCA scenario and the payee to remove, with country info optional and null by
 * default.
 */
package app.payees.removal

import app.sendmoney.model.TransferBeneficiary
import com.calnono.one.domain.model.sca.ScaScenarioModel
import sendmoney.model.CountryInfoModel

data class RemoveCalleTecModel(
    val scaScenarioModel: ScaScenarioModel,
    val payeeDetail: TransferBeneficiary,
    val countryInfo: CountryInfoModel? = null
)
