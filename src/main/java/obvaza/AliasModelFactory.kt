/*
 * Builds an alias registration request from the new name and the type, alias, acquirer, merchant
 * and expiry copied from an existing alias model, with fixed values for the remaining fields.
 */
package obvaza

import blik2.BlikOcAliasModel
import blik2.BlikRegisterOcAliasRequestModel as RegisterOcAliasRequest

class AliasModelFactory {
    fun createAliasModel(newName: String, model: BlikOcAliasModel) = RegisterOcAliasRequest(
        newName,
        model.aliasType,
        model.alias,
        model.acquirerId,
        model.merchantId,
        model.expirationDate,
        null,
        "Android",
        true,
    )
}
