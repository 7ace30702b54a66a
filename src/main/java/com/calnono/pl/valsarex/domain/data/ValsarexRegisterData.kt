/*
 * Combines a required registration state and user NIK with nullable name, encrypted password,
 * account number, sequence number and owner id.
 */
package com.calnono.pl.valsarex.domain.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ValsarexRegisterData(
    val name: String?,
    val encryptedPassword: String?,
    val state: ValsarexRegistrationState,
    val userNik: String,
    val accountNo: String?,
    val accountSequenceNo: String?,
    val ownerId: String? = null
) : Serializable
