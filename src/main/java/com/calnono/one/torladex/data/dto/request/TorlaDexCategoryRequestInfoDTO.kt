/*
 * Gson maps this data class to a JSON request body. Each property is written under the key in its
 * c_2 (SerializedName) annotation. Only dateFrom, dateTo and products must be supplied. Every
 * other field defaults to null.
 */
package com.calnono.one.torladex.data.dto.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class TorlaDexCategoryRequestInfoDTO(
    @c_2("dateFrom")
    val dateFrom: String,
    @c_2("dateTo")
    val dateTo: String,
    @c_2("scale")
    val scale: String? = null,
    @c_2("category")
    val category: String? = null,
    @c_2("type")
    val type: Int? = null,
    @c_2("rangeFrom")
    val rangeFrom: String? = null,
    @c_2("rangeTo")
    val rangeTo: String? = null,
    @c_2("text")
    val text: String? = null,
    @c_2("products")
    val products: List<TorlaDexProductRequestDTO>,
    @c_2("subCategory")
    val subCategory: List<String>? = null
)
