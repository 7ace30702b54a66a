/*
 * Serializable pair of non-null label and type strings.
 */
package com.calnono.one.pl.blik.domain.model.codev2

import java.io.Serializable

data class AuthModel(
    val label: String, val type: String
) : Serializable
