/*
 * Maps the lower-case JSON state strings to four constants, for example "maintenance" to
 * PRODUCT_MATRIX_MAINTENANCE, and offers one predicate for each constant.
 */
package com.calnono.one.pl.data.remote.productmatrix.dto

import com.google.gson.annotations.SerializedName

enum class ProductMatrixStateDTO {
    @SerializedName("enabled")
    PRODUCT_MATRIX_ENABLED,
    @SerializedName("disabled")
    PRODUCT_MATRIX_DISABLED,
    @SerializedName("hidden")
    PRODUCT_MATRIX_HIDDEN,
    @SerializedName("maintenance")
    PRODUCT_MATRIX_MAINTENANCE;

    /**
     * Each predicate checks equality with one constant, so exactly one of the four returns true
     * for any value.
     */
    fun isDisabled() = this == PRODUCT_MATRIX_DISABLED

    fun isEnabled(): Boolean = this == PRODUCT_MATRIX_ENABLED

    fun isHidden(): Boolean = this == PRODUCT_MATRIX_HIDDEN

    fun isMaintenance(): Boolean = this == PRODUCT_MATRIX_MAINTENANCE
}
