/*
 * Serializable holder of five nullable strings, where nik and userKey are private and have no
 * accessors.
 */
package com.calnono.one.pl.valsarex.ui.crypto

import java.io.Serializable

class CryptoData(
    private val nik: String?,
    val baseVector: String?,
    val encryptedPassword: String?,
    val generatedPassword: String?,
    private val userKey: String?
) : Serializable
