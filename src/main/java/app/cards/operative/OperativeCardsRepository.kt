/*
 * Declares the card operative data operations: three fetches and a code validation return Result2
 * typed with an error model, while the availability lookup by id returns a nullable
 * AvailabilityType without one.
 */
package app.cards.operative

import app.core.result.Result2
import app.domain.cards.CardsOperativeError
import app.domain.cards.RemoveBankSummaryModel
import app.lorroren.BankModel
import com.calnono.one.domain.error.model.CardsOperativeErrorType
import com.calnono.one.domain.type.operative.AvailabilityType

interface OperativeCardsRepository {
    fun fetchOperativeItems(): Result2<BankModel, CardsOperativeError>

    fun fetchOperativeDetails(): Result2<RemoveBankSummaryModel, CardsOperativeError>

    fun fetchOperativeStatus(): Result2<Unit, CardsOperativeError>

    fun getAvailability(id: String): AvailabilityType?

    fun validateCode(code: String): Result2<Unit, CardsOperativeErrorType>
}
