/*
 * Account used in edit setup; isMainAccount defaults to false.
 */
package app.standingorder.edit

import com.calnono.one.domain.model.common.AmountModel

data class SetupAccountModel(
    val availableFunds: AmountModel,
    val alias: String,
    val isMainAccount: Boolean = false
)
