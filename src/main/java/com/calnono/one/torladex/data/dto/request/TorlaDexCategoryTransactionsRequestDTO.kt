/*
 * Request body for a transactions query. It carries dates, scale, category and subcategory lists,
 * type codes, range strings, text and products. The otpCode and myBusinessProducts properties are
 * sent under JSON keys that differ from their Kotlin names.
 */
package com.calnono.one.torladex.data.dto.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Only scaId, otpCode and myBusinessProducts have null defaults. Every other argument must be
 * passed explicitly, and type and products cannot be null.
 */
@Keep
data class TorlaDexCategoryTransactionsRequestDTO(
    @c_2("dateFrom")
    val dateFrom: String?,
    @c_2("dateTo")
    val dateTo: String?,
    @c_2("scale")
    val scale: String?,
    @c_2("category")
    val category: List<String>?,
    @c_2("type")
    val type: List<Int>,
    @c_2("rangeFrom")
    val rangeFrom: String?,
    @c_2("rangeTo")
    val rangeTo: String?,
    @c_2("text")
    val text: String?,
    @c_2("products")
    val products: List<TorlaDexProductDTO>,
    @c_2("subCategory")
    val subCategory: List<String>?,
    @c_2("scaId")
    val scaId: String? = null,
    @c_2("otp")
    val otpCode: String? = null,
    @c_2("santanderProducts")
    val myBusinessProducts: List<TorlaDexProductDTO>? = null
)
