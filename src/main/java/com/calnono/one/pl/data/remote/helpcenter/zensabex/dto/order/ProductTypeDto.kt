/*
 * Gson reads and writes these constants as the lowercase strings corporate and individual, through
 * c_2.
 */
package com.calnono.one.pl.data.remote.helpcenter.zensabex.dto.order

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
enum class ProductTypeDto {

    @c_2("corporate")
    CORPORATE,

    @c_2("individual")
    INDIVIDUAL
}
