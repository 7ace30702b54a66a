/*
 * Pairs a selected CylaRelModel with an integer tax form type id.
 */
package selveria

import com.calnono.one.pl.sendmoney.domain.model.selveria.CylaRelModel

data class CylaRelValidatedAccountResultModel(
    val selectedAuthority: CylaRelModel,
    val taxFormTypeId: Int
)
