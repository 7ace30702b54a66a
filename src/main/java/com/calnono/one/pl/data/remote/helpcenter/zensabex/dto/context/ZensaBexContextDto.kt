/*
 * Gson-mapped help-center context whose c_2 annotations fix each JSON key, so renaming a Kotlin
 * property leaves the wire format unchanged.
 */
package com.calnono.one.pl.data.remote.helpcenter.zensabex.dto.context

import androidx.annotation.Keep
import com.calnono.one.pl.data.remote.helpcenter.zensabex.dto.MediumTypeDto
import com.google.gson.annotations.SerializedName as c_2

/**
 * Keep stops shrinking from renaming fields Gson reads reflectively; only the last two properties
 * are nullable, and ekycProcessID differs in case.
 */
@Keep
data class ZensaBexContextDto(
    @c_2("baseAddress")
    val baseAddress: String,
    @c_2("msgTypeName")
    val msgTypeName: String,
    @c_2("productName")
    val productName: MediumTypeDto,
    @c_2("messageSubject")
    val messageSubject: String,
    @c_2("sessionFeId")
    val sessionFeId: String,
    @c_2("entryDocumentId")
    val entryDocumentId: String?,
    @c_2("ekycProcessID")
    val ekycProcessId: String?
)
