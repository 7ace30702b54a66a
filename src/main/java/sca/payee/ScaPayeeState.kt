/*
 * Holds a payee's details, a replaceable optional SCA scenario, and two lists that start empty.
 */
package sca.payee

import app.sendmoney.model.TransferBeneficiary
import com.calnono.one.domain.model.sca.ScaScenarioModel

class ScaPayeeState(var scaScenarioModel: ScaScenarioModel?, val payeeDetail: TransferBeneficiary) {
    var stringItems = listOf<String>()
    var integerItems = listOf<Int>()
}
