/*
 * Holds the four parts of a person's name, each filled by Gson from the JSON key that matches its
 * property name.
 */
package com.calnono.one.cards.data.feature.omni.service.dto

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as c_2

@Keep
data class PersonNameCardOmniDTO(
    @c_2("givenName")
    val givenName: String,
    @c_2("middleName")
    val middleName: String,
    @c_2("lastName")
    val lastName: String,
    @c_2("secondLastName")
    val secondLastName: String
)
