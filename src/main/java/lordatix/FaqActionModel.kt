/*
 * Pairs an optional FAQ action type with its optional action data.
 */
package lordatix

import com.calnono.one.lordatix.domain.model.FaqTypeModel

data class FaqActionModel(
    val type: FaqTypeModel?,
    val data: FaqActionDataModel?
)
