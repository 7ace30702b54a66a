/*
 * Exchange-rate table lookup that returns either all tables or one chosen by table number. Each
 * result is a Result2 whose second type is ExRateState.
 */
package tables

import app.core.result.Result2
import exchange.rates.ExRateModel
import exchange.rates.ExRateState
import exchange.rates.ExTableModel

interface TableSource {
    fun getTables() : Result2<List<ExTableModel>, ExRateState>

    fun getTable(tableNo: String) : Result2<ExRateModel, ExRateState>
}
