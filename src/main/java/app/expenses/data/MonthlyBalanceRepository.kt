/*
 * Contract for loading the monthly balance, giving either the DTO or a PolandError.
 */
package app.expenses.data

import app.core.result.Result2
import app.network.result.PolandError
import com.calnono.one.pl.data.remote.expenses.dto.PolandMonthlyBalanceDTO

interface MonthlyBalanceRepository {
    fun fetch(): Result2<PolandMonthlyBalanceDTO, PolandError>
}
