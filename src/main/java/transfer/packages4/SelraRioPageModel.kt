/*
 * Pairs a list state with a record count defaulting to -999.
 */
package transfer.packages4

import com.calnono.one.pl.transfer.packages.domain.model.packages.list.SelraRioStateModel

data class SelraRioPageModel(
    val state: SelraRioStateModel,
    val recordsCount: Int = -999,
)
