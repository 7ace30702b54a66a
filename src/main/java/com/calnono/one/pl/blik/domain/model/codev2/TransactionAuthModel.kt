/*
 * Serializable pair of non-null challenge and dataToSign strings.
 */
package com.calnono.one.pl.blik.domain.model.codev2

import java.io.Serializable

data class TransactionAuthModel(
    val challenge: String,
    val dataToSign: String
) : Serializable
