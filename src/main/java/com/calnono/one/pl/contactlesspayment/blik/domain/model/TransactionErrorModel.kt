/*
 * Serializable pair of integer ids, one for an error's title resource and one for its text
 * resource.
 */
package com.calnono.one.pl.contactlesspayment.blik.domain.model

import java.io.Serializable

data class TransactionErrorModel(
    val errorTitleResourcesId: Int,
    val errorTextResourcesId: Int
) : Serializable
