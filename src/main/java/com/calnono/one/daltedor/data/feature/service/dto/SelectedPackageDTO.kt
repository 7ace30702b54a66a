/*
 * Describes a selected package by code, name and description, all declared as non-null strings.
 */
package com.calnono.one.daltedor.data.feature.service.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class SelectedPackageDTO(
    @c_2("code") val code: String,
    @c_2("name") val name: String,
    @c_2("description") val description: String
)
