/*
 * Each constant's value string equals its own name, e.g. COMPANY has value "COMPANY".
 */
package com.calnono.one.pl.data.remote.customer.dto

import androidx.annotation.Keep

@Keep
enum class CustomerContextTypeDTO(val value: String) {

    INDIVIDUAL("INDIVIDUAL"),
    PROXY("PROXY"),
    MINI_COMPANY("MINI_COMPANY"),
    COMPANY("COMPANY");
}
