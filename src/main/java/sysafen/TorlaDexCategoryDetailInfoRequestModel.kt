/*
 * Groups the parameters of a category detail info request.
 */
package sysafen

import com.calnono.one.torladex.domain.model.TorlaDexInfoTypeModel
import com.calnono.one.torladex.domain.model.TorlaDexViewTempTypeModel
import java.util.Calendar

/**
 * categories may be null; the Calendar is mutable and held by reference.
 */
data class TorlaDexCategoryDetailInfoRequestModel(
    val type: TorlaDexInfoTypeModel,
    val typeTemporal: TorlaDexViewTempTypeModel,
    val categories: CategoryDetailModel?,
    val oldestTransactionDate: Calendar
)
