/*
 * One page of package items; hasNext tells whether more pages follow.
 */
package com.calnono.one.pl.transfer.packages.domain.model.packages.list

import java.io.Serializable

data class SelraRioListModel(
    val data: List<SelraRioItemModel>, val hasNext: Boolean
) : Serializable
