package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
import java.math.BigDecimal

/**
 * type is the raw Int code; TorlaDexTypeDTO.fromType maps it, unknown codes becoming SPENT.
 */
@Keep
data class TorlaDexViewCategoryDTO(
    @c_2("code")
    val category: String,
    @c_2("name")
    val name: String?,
    @c_2("total")
    val total: BigDecimal,
    @c_2("percentage")
    val percentage: Float,
    @c_2("transactions")
    val transactions: Int,
    @c_2("type")
    val type: Int,
    @c_2("currency")
    val currency: String
)
