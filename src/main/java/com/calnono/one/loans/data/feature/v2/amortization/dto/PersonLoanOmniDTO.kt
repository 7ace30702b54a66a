/*
 * Wraps the person name attached to a loan, read by Gson from "personName".
 */
package com.calnono.one.loans.data.feature.v2.amortization.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.calnono.one.data.omni.dto.PersonNameAccountOmniDTO

/**
 * The name stays null when the key is absent.
 */
@Keep
data class PersonLoanOmniDTO(
    @SerializedName("personName") val personName: PersonNameAccountOmniDTO?
)
