/*
 * Summarises one category by its movement count and total amount for a request type.
 */
package sysafen

import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.torladex.domain.model.TorlaDexInfoRequestTypeModel

data class TorlaDexCategoryInfoModel(
    val category: String,
    val movements: Int,
    val totalAmount: AmountModel,
    val type: TorlaDexInfoRequestTypeModel
)
