/*
 * Holds optional totalInversion and totalFinancing amounts plus two show flags that default to
 * false.
 */
package gp.model

import com.calnono.one.domain.model.common.AmountModel

data class GpBalanceDataModel(
    val totalInversion: AmountModel? = null,
    val totalFinancing: AmountModel? = null,
    val showYourFinance: Boolean = false,
    val showYourMoney: Boolean = false,
)
