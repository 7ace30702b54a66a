/*
 * Serializable triple of alias, label and type strings, all non-null.
 */
package com.calnono.one.pl.blik.domain.model.codev2

import java.io.Serializable

data class ProposalModel(
    val alias: String,
    val label: String,
    val type: String
) : Serializable
