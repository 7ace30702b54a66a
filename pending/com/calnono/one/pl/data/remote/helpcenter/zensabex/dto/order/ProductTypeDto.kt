package com.calnono.one.pl.data.remote.helpcenter.zensabex.dto.order

import androidx.annotation.Keep
import h5.c_2

/**
 * Constant names are upper case while their annotation strings are lower case.
 */
@Keep
enum class ProductTypeDto {

    @c_2("corporate")
    CORPORATE,

    @c_2("individual")
    INDIVIDUAL
}
