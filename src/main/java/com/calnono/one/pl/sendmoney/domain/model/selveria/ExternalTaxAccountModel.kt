/*
 * Serializable tax account record with a number, city, name, form type, optional validity dates
 * and an active flag.
 */
package com.calnono.one.pl.sendmoney.domain.model.selveria

import java.io.Serializable
import java.util.Date

data class ExternalTaxAccountModel(
    val number: String,
    val city: String,
    val name: String,
    val taxFormType: Int,
    val validFrom: Date?,
    val validTo: Date?,
    val active: Boolean
) : Serializable
