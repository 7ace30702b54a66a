/*
 * Defines one event, LoadSelraRioItems, which carries a list of item models together with the
 * selected SelraRioStateModel. Being sealed, the hierarchy only admits subclasses declared within
 * this module.
 */
package com.calnono.one.pl.transfer.packages.ui.packages.list

import com.calnono.one.pl.transfer.packages.domain.model.packages.list.SelraRioItemModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.SelraRioStateModel

sealed class SelraRioListEvent {
    data class LoadSelraRioItems(
        val selraRioItemModels: List<SelraRioItemModel>,
        val selectedSelraRioStateModel: SelraRioStateModel,
    ) : SelraRioListEvent()
}
