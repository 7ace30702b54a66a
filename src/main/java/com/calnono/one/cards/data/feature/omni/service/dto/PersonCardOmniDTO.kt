/*
 * Holds a person record read from JSON by Gson: an id string, a nested name object and a document
 * object.
 */
package com.calnono.one.cards.data.feature.omni.service.dto

import androidx.annotation.Keep

import com.calnono.one.data.omni.dto.DocumentOmniDTO

import com.google.gson.annotations.SerializedName as c_2

@Keep
data class PersonCardOmniDTO(
    @c_2("personId")
    val personId: String,
    @c_2("personName")
    val personName: PersonNameCardOmniDTO,
    @c_2("document")
    val document: DocumentOmniDTO
)
