/*
 * Serializable holder of an optional AuthModel and a ProposalModel list.
 */
package com.calnono.one.pl.blik.domain.model.codev2

import java.io.Serializable

data class AliasesModel(
    val auth: AuthModel?,
    val proposal: List<ProposalModel>
) : Serializable
