/*
 * Declares a source of standing order items: fetching and updating suspend, configuration loads
 * synchronously, and every failure comes back as a DomainError.
 */
package sendmoney.home

import app.core.result.Result2
import app.pl.model.DomainError
import app.standingorder2.StandingOrderItemModel
import standingorder.StandingOrderDetailModel

interface SendMoneyPayeeListSource {
    suspend fun fetchItems(): Result2<List<StandingOrderItemModel>, DomainError>
    suspend fun updateItem(itemModel: StandingOrderItemModel):
            Result2<StandingOrderItemModel, DomainError>
    fun loadConfiguration(): Result2<StandingOrderDetailModel, DomainError>
}
