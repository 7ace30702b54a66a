/*
 * Renders the bills merchant group as one lazy-list item: invoke forwards to drawContent, which
 * hands the bills list from the stored GarvoVanPair to showMerchantList with the BILLS type and
 * bills icon. Both callbacks are wrapped so they report BILLS.
 */
package com.calnono.one.mybusiness.ui.feature.garvovan.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.globalposition.model.GarvoVanPair
import app.transactions.TransactionCategories
import com.calnono.one.mybusiness.domain.model.MyBusinessMerchantType

internal class BillsMerchantListContent(
    private val data: GarvoVanPair,
    private val onMerchantSelected: ((String, MyBusinessMerchantType) -> Unit)?,
    private val onTypeSelected: (MyBusinessMerchantType) -> Unit
): Function3<LazyItemScope, Composer, Int, Unit>{
    @Composable
    fun drawContent(
        `$this$item`: LazyItemScope,
        it: Composer,
        changed: Int
    ) {
        showMerchantList(
            merchants = data.bills?.list,
            type = MyBusinessMerchantType.BILLS,
            icon = TransactionCategories.getBills(),
            onMerchantSelected = { merchant -> onMerchantSelected?.invoke(merchant, MyBusinessMerchantType.BILLS) },
            onTypeSelected = { type -> onTypeSelected(MyBusinessMerchantType.BILLS) }
        )
    }

    override fun invoke(
        p1: LazyItemScope,
        p2: Composer,
        p3: Int
    ) {
        drawContent(p1, p2, p3)
    }
}
