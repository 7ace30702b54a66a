/*
 * Returns the error code of the first validator that rejects the text, or null if every validator
 * accepts it.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared

import app.qrcode.validation.TextValidator

abstract class ValidatorChain(private val validators: LinkedHashMap<TextValidator, Int>) {

    fun validate(text: String): Int? {
        // LinkedHashMap keeps insertion order, so the earliest failing validator wins.
        for ((validator, error) in validators) if (!validator.isValid(text)) return error

        return null
    }
}
